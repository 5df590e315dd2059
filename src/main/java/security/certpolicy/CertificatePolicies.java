/*
 * Wraps a sequence of policy lists so they can be compared, hashed and printed. The constructor
 * turns each element into a PolicyInfoList and fixes the DER sequence that toASN1Primitive
 * returns. equals first compares encodings, then reparses the other value and passes both to
 * I1_2.c. hashCode and toString walk every list: they visit each entry when a list holds more than
 * one, and only its first entry otherwise. The hash is computed once and cached in hashed and
 * cachedHash, and toString formats entries through the oidToName table of the fixed
 * DEFAULT_PRINTER.
 */
package security.certpolicy;

import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.internal.measurement.c2_2;

import asn1.Asn1Convertible;
import asn1.Asn1Encodable;
import asn1.Asn1EncodableVector;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerSequence;
import asn1.EncodableArray;

import java.util.Enumeration;
import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1Object;
import namestyle.NameStyle;

public final class CertificatePolicies extends ASN1Object
    implements Asn1Convertible {
  public static final NameStyle DEFAULT_PRINTER = NameStyle.DEFAULT;

  /**
   * Set at the start of the first hashCode call; after that, cachedHash is returned without
   * recomputing, so nothing the hash reads may change later.
   */
  public boolean hashed;
  public int cachedHash;
  /**
   * toString casts this back to NameStyle, which works because it always holds DEFAULT_PRINTER.
   */
  public final I1_2 converter = DEFAULT_PRINTER;
  public final PolicyInfoList[] policies;
  /**
   * Fixed at construction. This is what toASN1Primitive returns and what equals compares first.
   */
  public final DerSequence sequence;

  /**
   * An element is used directly if it is already a PolicyInfoList, wrapped in a new one if it is
   * any other non-null value, and kept as null if it is null. For example, a sequence of two raw
   * encodables gives two new wrappers and turns the reuse flag off.
   */
  public CertificatePolicies(Asn1Sequence seq) {
    PolicyInfoList[] policies = new PolicyInfoList[seq.size()];
    boolean isDerSequence = true;
    Enumeration objects = seq.getObjects();
    int idx = 0;
    while (objects.hasMoreElements()) {
      Object object = objects.nextElement();
      PolicyInfoList element;
      if (object instanceof PolicyInfoList) {
        element = (PolicyInfoList) object;
      } else if (object != null) {
        EncodableArray infos = EncodableArray.fromObject(object);
        PolicyInfoList policyTypeIdentifier = new PolicyInfoList();
        policyTypeIdentifier.sequence = infos;
        element = policyTypeIdentifier;
      } else {
        element = null;
      }
      // only reuse the given sequence when no element had to be converted
      isDerSequence &= element == object;
      // A null element leaves isDerSequence true because null == null, so a sequence containing
      // nulls goes to the reuse branch rather than to the null checks below.
      policies[idx++] = element;
    }
    this.policies = policies;

    if (isDerSequence) {
      this.sequence = (DerSequence) seq.toDERSequence();
    } else {
      PolicyInfoList[] elements = this.policies;
      DerSequence sequence = new DerSequence(0);
      if (elements == null) {
        throw new NullPointerException("'elements' cannot be null, or contain null");
      }
      // Only in this rebuild branch does a null left by the loop stop construction with a
      // NullPointerException.
      for (int i = 0; i < elements.length; i++) {
        if (elements[i] == null) {
          throw new NullPointerException("'elements' cannot be null, or contain null");
        }
      }
      // An empty array shares the EMPTY_ELEMENTS constant. Otherwise a shallow clone is stored, so
      // later writes to the policies array do not change the encoding.
      sequence.elements = elements.length < 1
          ? Asn1EncodableVector.EMPTY_ELEMENTS
          : (Asn1Encodable[]) elements.clone();
      sequence.encodedLength = -1;
      this.sequence = sequence;
    }
  }

  /**
   * Returns the same instance when given one and null for null. Any other value is parsed through
   * Asn1Sequence.getInstance and a new constructor call.
   */
  public static CertificatePolicies fromObject(Object object) {
    if (object instanceof CertificatePolicies) {
      return (CertificatePolicies) object;
    } else if (object != null) {
      return new CertificatePolicies(Asn1Sequence.getInstance(object));
    }
    return null;
  }

  @Override public final Asn1Primitive toASN1Primitive() {
    return sequence;
  }

  /**
   * Accepts only CertificatePolicies or Asn1Sequence. Equal encodings return true at once.
   * Otherwise the other value is rebuilt as CertificatePolicies and compared by I1_2.c, and any
   * exception along that path counts as not equal.
   */
  @Override public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if ((other instanceof CertificatePolicies)
        || (other instanceof Asn1Sequence)) {

      Asn1Primitive otherDer = ((Asn1Encodable) other).toASN1Primitive();
      if (sequence.asn1Equals(otherDer)) {
        return true;
      }

      try {
        Asn1Encodable convertible = (Asn1Encodable) other;
        CertificatePolicies entry =
            new CertificatePolicies(
                Asn1Sequence.getInstance(convertible.toASN1Primitive()));
        return I1_2.c(this, entry);
      } catch (Exception ex) {
        return false;
      }
    } else {
      return false;

    }
  }

  /**
   * Each entry adds its identifier's hashCode XOR the hashCode of c2_2.d applied to its
   * qualifiers. Because everything is combined with XOR, order does not matter: lists [A] and [B]
   * hash the same as [B] and [A], and two identical entries cancel each other out to 0.
   */
  @Override public final int hashCode() {
    if (hashed) {
      return cachedHash;
    }
    hashed = true;

    int ret = 0;
    PolicyInfoList[] givenPolicies = (PolicyInfoList[]) policies.clone();

    for (int counter = 0; counter != givenPolicies.length; counter++) {
      PolicyInfoList current = givenPolicies[counter];

      // scan for each policy information
      if (current.sequence.elements.length > 1) {
        PolicyInformation[] policiesInformation = current.getPolicies();
        for (int curInfoIdx = 0;
            curInfoIdx != policiesInformation.length;
            curInfoIdx++) {
          ret ^= policiesInformation[curInfoIdx].policyId.identifier.hashCode()
              ^ c2_2.d(policiesInformation[curInfoIdx].qualifiers)
              .hashCode();
        }
      } else {
        // For a list with a single entry, only that entry counts, taken through getFirstPolicy.
        ret ^=
            current.getFirstPolicy().policyId.identifier.hashCode()
                ^ c2_2.d(
                    givenPolicies[counter].getFirstPolicy().qualifiers)
                .hashCode();
      }
    }

    cachedHash = ret;
    return ret;
  }

  /**
   * Lists are separated by ',' and the entries inside a multi-entry list by '+', and c2_2.c
   * appends each entry using the printer's oidToName table. For lists [A, B] and [C] the output
   * has the shape A+B,C. An empty list adds nothing, but it still gets a separating comma.
   */
  @Override public final String toString() {

    NameStyle printer = (NameStyle) converter;
    StringBuffer buffers = new StringBuffer();
    boolean first = true;
    PolicyInfoList[] list = (PolicyInfoList[]) policies.clone();
    for (int counter = 0; counter < list.length; counter++) {
      if (first) {
        first = false;
      } else {
        buffers.append(',');
      }

      // scan for each policy information
      PolicyInfoList current = list[counter];
      Hashtable o2s = printer.oidToName;

      // check if there are multiple policy information for this policy
      if (current.sequence.elements.length > 1) {
        PolicyInformation[] policiesInformation = current.getPolicies();
        boolean infoFirst = true;

        for (int curInfoIdx = 0;
            curInfoIdx != policiesInformation.length;
            curInfoIdx++) {
          if (infoFirst) {
            infoFirst = false;
          } else {
            buffers.append('+');
          }

          c2_2.c(buffers, policiesInformation[curInfoIdx], o2s);
        }

        // single policy information handling
      } else {
        PolicyInformation current2 = current.getFirstPolicy();

        if (current2 != null) {
          c2_2.c(buffers, current2, o2s);
        }
      }
    }

    return buffers.toString();
  }
}

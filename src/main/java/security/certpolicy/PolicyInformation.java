/*
 * Holds an object identifier and the value that goes with it, both read from a two-element
 * sequence, and writes them back as a DER sequence of the same two elements in the same order.
 * fromSequence passes existing instances through unchanged and parses any other non-null input,
 * while toASN1Primitive builds a new encoding on every call.
 */
package security.certpolicy;

import asn1.Asn1Encodable;
import asn1.Asn1EncodableVector;
import asn1.Asn1ObjectIdentifier;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerSequence;

import org.bouncycastle.asn1.ASN1Object;

/*
 * Pair of an object identifier and its value, read from a two-element sequence.
 */
public final class PolicyInformation extends ASN1Object {
  public Asn1ObjectIdentifier policyId;
  public Asn1Encodable qualifiers;

  /**
   * Element 0 must already be an Asn1ObjectIdentifier, or the cast throws ClassCastException.
   * Element 1 is stored as it is. Null input throws instead of returning null.
   */
  public static PolicyInformation fromSequence(Asn1Encodable seq) {
    if (seq instanceof PolicyInformation) {
      return (PolicyInformation) seq;
    } else if (seq != null) {
      Asn1Sequence as = Asn1Sequence.getInstance(seq);
      PolicyInformation pi = new PolicyInformation();
      pi.policyId = (Asn1ObjectIdentifier) as.getObjectAt(0);
      pi.qualifiers = as.getObjectAt(1);
      return pi;
    } else {
      throw new IllegalArgumentException("null value in getInstance()");
    }
  }

  @Override public final Asn1Primitive toASN1Primitive() {
    Asn1EncodableVector v = new Asn1EncodableVector(2);
    v.add(policyId);
    v.add(qualifiers);
    DerSequence seq = new DerSequence(v, 0);
    seq.encodedLength = -1;
    return seq;
  }
}

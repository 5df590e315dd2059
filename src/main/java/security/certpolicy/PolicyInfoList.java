/*
 * Wraps an encodable array whose elements are parsed into PolicyInformation only when they are
 * read, and that array is also the encoding. sequence starts out null and must be assigned before
 * either getter or toASN1Primitive is used.
 */
package security.certpolicy;

import asn1.Asn1Encodable;
import asn1.Asn1Primitive;
import asn1.EncodableArray;

import org.bouncycastle.asn1.ASN1Object;

public final class PolicyInfoList extends ASN1Object {

  public EncodableArray sequence;

  @Override public final Asn1Primitive toASN1Primitive() {
    return this.sequence;
  }

  /**
   * Returns null for an empty array, so callers must check the result before using it.
   */
  public final PolicyInformation getFirstPolicy() {
    Asn1Encodable[] array = this.sequence.elements;
    if (array.length == 0) {
      return null;
    } else {
      return PolicyInformation.fromSequence(array[0]);
    }
  }

  /**
   * Parses every element, in order, into a new array of the same length. An empty list gives an
   * empty array.
   */
  public final PolicyInformation[] getPolicies() {
    EncodableArray as = this.sequence;
    int size = as.elements.length;
    PolicyInformation[] certPolicies = new PolicyInformation[size];
    int idx = 0;
    for (; idx != size; idx++) {
      certPolicies[idx] = PolicyInformation.fromSequence(as.elements[idx]);
    }
    return certPolicies;
  }
}

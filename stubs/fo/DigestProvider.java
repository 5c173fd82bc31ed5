// Stand-in for an outside interface (fo.DigestProvider) that crypto.support.CryptoUtils implements;
// no registry serves it under this name and nothing calls a member of it.
package fo;

public interface DigestProvider {
}

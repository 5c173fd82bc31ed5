// Stand-in for an outside interface (lh.Provider2) that crypto.support.CryptoUtils implements;
// no registry serves it under this name and nothing calls a member of it.
package lh;

public interface Provider2 {
}

package crypto.support;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import android.content.Context;
import android.graphics.RectF;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECParametersHolder;
import org.bouncycastle.asn1.x9.X962NamedCurves;

import org.bouncycastle.crypto.Digest;
import fo.DigestProvider;

import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;


import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import lh.Provider2;

import kotlin.ranges.IntRange;

import timber.log.Timber;

import utils.StringFormat2;

import org.bouncycastle.asn1.nist.NISTNamedCurves;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;

import org.bouncycastle.asn1.sec.SECNamedCurves;

import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;

import org.bouncycastle.asn1.anssi.ANSSINamedCurves;

import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves;

import org.bouncycastle.asn1.gm.GMNamedCurves;

import org.bouncycastle.crypto.ec.CustomNamedCurves;

import org.bouncycastle.internal.asn1.cryptlib.CryptlibObjectIdentifiers;

import org.bouncycastle.internal.asn1.oiw.OIWObjectIdentifiers;

/**
 * Lookups in this class try the registries in a fixed order. The first hit wins, so a name or OID
 * present in several registries resolves to the earliest one.
 */
public class CryptoUtils implements Provider2, DigestProvider {
	public static boolean isPlayServicesAvailable(Context context) {
		GoogleApiAvailability playServices = GoogleApiAvailability.getInstance();
		final int status = playServices.isGooglePlayServicesAvailable(context);
		if (status != ConnectionResult.SUCCESS) {
			// The status code is logged so the reason for the failure stays visible.
			Timber.w("Google Api services not available: status code: %s", status);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * The accepted range 2 to 36 matches Character.MIN_RADIX and MAX_RADIX. The radix is returned
	 * so the call can be used inline.
	 */
	public static final int checkRadix(int radix) {
		if (!(2 <= radix && radix <= 36)) {
			throw new IllegalArgumentException(
					"radix " + radix + " was not in valid range " + new IntRange(2, 36));
		}
		return radix;
	}

	public static final boolean charsMatch(char thisChar, char otherChar, boolean ignoreCase) {
		if (thisChar == otherChar) {
			return true;
		} else if (!ignoreCase) {
			return false;
		}

			char thisUpper = Character.toUpperCase(thisChar);
			char otherUpper = Character.toUpperCase(otherChar);
			// Case mapping is not one-to-one for every character, so the lower-case forms of the
			// upper-cased characters are compared as well.
			return thisUpper == otherUpper || Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper);
	}

	/**
	 * Looks up parameters by name, trying each registry in turn.
	 *
	 * @param cipherName the name to look up.
	 * @return the matching instance, or null if no match is found.
	 */
	public static X9ECParameters lookupParameters(String cipherName) {

		ASN1ObjectIdentifier cipherOid = X962NamedCurves.getOID(cipherName);

		X9ECParametersHolder factory = null;

		X9ECParameters result = null;

		if (cipherOid != null && (factory = X962NamedCurves.getByOIDLazy(cipherOid)) != null) {
			result = factory.getParameters();
		}

		if (result == null) {
			cipherOid = SECNamedCurves.getOID(cipherName);

			if (cipherOid != null) {
				result = SECNamedCurves.getByOID(cipherOid);
			}
		}

		if (result == null) {
			// Unlike the other registries, this one is keyed by lower-case normalized names.
			cipherOid = NISTNamedCurves.getOID(cipherName);

			// OIDs found here are created through the named-curve registry
			if (cipherOid != null) {
				result = SECNamedCurves.getByOID(cipherOid);
			}
		}

		if (result == null) {
			cipherOid = TeleTrusTNamedCurves.getOID(cipherName);

			if (cipherOid != null && (factory = TeleTrusTNamedCurves.getByOIDLazy(cipherOid)) != null) {
				result = factory.getParameters();
			}
		}

		if (result == null) {
			cipherOid = ANSSINamedCurves.getOID(cipherName);

			if (cipherOid != null && (factory = ANSSINamedCurves.getByOIDLazy(cipherOid)) != null) {
				result = factory.getParameters();
			}
		}

		if (result == null) {
			// This registry receives the raw name without normalization, so a match here depends
			// on exact case.
			cipherOid = ECGOST3410NamedCurves.getOID(cipherName);

			if (cipherOid != null) {
				result = ECGOST3410NamedCurves.getByOIDX9(cipherOid);
			}
		}
		if (result == null) {
			cipherOid = GMNamedCurves.getOID(cipherName);

			if (cipherOid != null) {
				factory = GMNamedCurves.getByOIDLazy(cipherOid);
				if (factory != null) {
					result = factory.getParameters();
				}
			}
		}

		return result;
	}

	/**
	 * Looks up parameters by Object Identifier, trying each registry in turn.
	 *
	 * @param oid the Object Identifier to look up.
	 * @return the matching instance, or null if no match is found.
	 */
	public static X9ECParameters lookupParametersByOid(ASN1ObjectIdentifier oid) {

		// Uses the same registry order as the name lookup, minus the hash-name step.
		X9ECParametersHolder factory = X962NamedCurves.getByOIDLazy(oid);

		X9ECParameters result = null;

		if (factory != null) {
			result = factory.getParameters();
		}

		if (result == null) {
			result = SECNamedCurves.getByOID(oid);
		}

		if (result == null) {
			factory = TeleTrusTNamedCurves.getByOIDLazy(oid);

			if (factory != null) {
				result = factory.getParameters();
			}
		}

		if (result == null) {
			factory = ANSSINamedCurves.getByOIDLazy(oid);

			if (factory != null) {
				result = factory.getParameters();
			}
		}

		if (result == null) {
			result = ECGOST3410NamedCurves.getByOIDX9(oid);
		}

		if (result == null) {
			factory = GMNamedCurves.getByOIDLazy(oid);

			if (factory != null) {
				result = factory.getParameters();
			}
		}

		return result;
	}

	public static float[] centerPoint(RectF r) {
		return new float[]{r.centerX(), r.centerY()};
	}

	/**
	 * Corners go clockwise from top-left as x,y pairs. A rect of (0,0,4,2) gives 0,0, 4,0, 4,2,
	 * 0,2.
	 */
	public static float[] rectToCorners(RectF r) {
		return new float[]{
				r.left, r.top,
				r.right, r.top,
				r.right, r.bottom,
				r.left, r.bottom
		};
	}

	/**
	 * Get a suitable Digest given the AlgorithmIdentifier provided.
	 *
	 * @param digAlgId the AlgorithmIdentifier indicating the digest algorithm of interest.
	 * @return a Digest for calculating the appropriate digest based on the input digAlgId.
	 * @throws IllegalArgumentException if no suitable Digest can be found.
	 */
	public static Digest getDigestFactory(AlgorithmIdentifier digAlgId) {
		// Only these five SHA variants are recognized, and any other OID throws.
		if (digAlgId.getAlgorithm().equals(OIWObjectIdentifiers.idSHA1)) {
			return new SHA1Digest();
		} else if (digAlgId.getAlgorithm().equals(NISTObjectIdentifiers.id_sha224)) {
			return new SHA224Digest();
		} else if (digAlgId.getAlgorithm().equals(NISTObjectIdentifiers.id_sha256)) {
			return new SHA256Digest();
		} else if (digAlgId.getAlgorithm().equals(NISTObjectIdentifiers.id_sha384)) {
			return new SHA384Digest();
		} else if (digAlgId.getAlgorithm().equals(NISTObjectIdentifiers.id_sha512)) {
			return new SHA512Digest();
		} else {
			throw new IllegalArgumentException("unrecognised OID in digest algorithm identifier: " + digAlgId.getAlgorithm());
		}
	}

	public static String getAlgorithmName(ASN1ObjectIdentifier algOid) {
		String name = X962NamedCurves.getName(algOid);

		if (name == null) {
			name = SECNamedCurves.getName(algOid);
		}
		if (name == null) {
			name = NISTNamedCurves.getName(algOid);
		}
		if (name == null) {
			name = TeleTrusTNamedCurves.getName(algOid);
		}
		if (name == null) {
			name = ANSSINamedCurves.getName(algOid);
		}
		if (name == null) {
			name = ECGOST3410NamedCurves.getName(algOid);
		}
		if (name == null) {
			name = GMNamedCurves.getName(algOid);
		}

		// The generic name table is consulted only after every registry has missed. Null is
		// returned if it also has no entry.
		if (name == null) {
			name = CustomNamedCurves.getName(algOid);
		}

		return name;
	}

	public static ASN1ObjectIdentifier lookupOid(String algorithmName) {
		ASN1ObjectIdentifier algOid = X962NamedCurves.getOID(algorithmName);

		if (algOid == null) {
			algOid = SECNamedCurves.getOID(algorithmName);
		}
		if (algOid == null) {
			algOid = NISTNamedCurves.getOID(algorithmName);
		}
		if (algOid == null) {
			algOid = TeleTrusTNamedCurves.getOID(algorithmName);
		}
		if (algOid == null) {
			algOid = ANSSINamedCurves.getOID(algorithmName);
		}
		if (algOid == null) {
			algOid = ECGOST3410NamedCurves.getOID(algorithmName);
		}
		if (algOid == null) {
			algOid = GMNamedCurves.getOID(algorithmName);
		}

		// This fallback applies only to the exact lower-case name "curve25519", after all
		// registries have missed.
		if (algOid == null && algorithmName.equals("curve25519")) {
			algOid = CryptlibObjectIdentifiers.curvey25519;
		}

		return algOid;
	}

	public static final boolean isWhitespace(char ch) {
		// Combining both checks also accepts Unicode space characters such as the no-break space,
		// which Character.isWhitespace alone rejects.
		return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
	}

	/**
	 * Lowercases the passed in string (English locale) and trims leading and trailing whitespace.
	 *
	 * @param origin a String, or null.
	 * @return the lowercased, trimmed string, or an empty string for null.
	 */
	public static String normalize(String origin) {
		return toLowerCaseOrEmpty(origin).trim();
	}

	/**
	 * Null maps to "". The English locale keeps lower-casing independent of the device locale.
	 */
	public static String toLowerCaseOrEmpty(String toLowerCase) {
		if (toLowerCase != null) {
			return toLowerCase.toLowerCase(Locale.ENGLISH);
		}
		return "";
	}

	/**
	 * Reads x,y pairs, and an odd trailing value is ignored. Coordinates are rounded to one
	 * decimal, so 1.26 becomes 1.3. An empty array leaves the infinite start values, which sort()
	 * swaps into -inf..+inf.
	 */
	public static RectF boundsOfPoints(float[] corners) {
		RectF rect = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

		for (int i = 1; i < corners.length; i += 2) {
			final float left = ((float) Math.round(corners[i - 1] * 10)) / 10.0f;
			final float top = ((float) Math.round(corners[i] * 10)) / 10.0f;
			final float right;
			final float bottom;

			right = left;
			bottom = top;
			rect.left = left < rect.left ? left : rect.left;
			rect.top = top < rect.top ? top : rect.top;
			rect.right = right > rect.right ? right : rect.right;
			rect.bottom = bottom > rect.bottom ? bottom : rect.bottom;
		}

		rect.sort();
		return rect;
	}

	public static byte[] lastBytes(byte[] in, int length) {
		byte[] nb = new byte[length];

		// Throws if length is negative or greater than in.length.
		System.arraycopy(in, in.length - length, nb, 0, length);

		return nb;
	}

	/**
	 * Simple util method to exhaust the enumeration and add the
	 * objects found therein to the vector.
	 *
	 * @param vector      vector to which to append objects from the supplied Enumeration.
	 * @param enumeration objects to append to the supplied Vector.
	 */
	public static void addAll(Vector vector, Enumeration enumeration) {
		while (enumeration.hasMoreElements()) {
			vector.addElement(enumeration.nextElement());
		}
	}

	/**
	 * Return the digest AlgorithmIdentifier corresponding to the passed in algorithm name.
	 *
	 * @param digestName the name of the digest algorithm of interest (i.e. "SHA-256", etc.)
	 * @return the corresponding DigestAlgorithmIdenfier
	 * @throws IllegalArgumentException if the name of the algorithm passed in is not recognized.
	 */
	public static AlgorithmIdentifier getDigestAlgorithmId(String digestName) {
		// The match is exact and case-sensitive, so "sha-256" throws.
		if (digestName.equals("SHA-1")) {
			return new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1, DERNull.INSTANCE);
		} else if (digestName.equals("SHA-224")) {
			return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha224, DERNull.INSTANCE);
		} else if (digestName.equals("SHA-256")) {
			return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE);
		} else if (digestName.equals("SHA-384")) {
			return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha384, DERNull.INSTANCE);
		} else if (digestName.equals("SHA-512")) {
			return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512, DERNull.INSTANCE);
		} else {
			throw new IllegalArgumentException(StringFormat2.format("unrecognised digest algorithm: ", digestName));
		}
	}

	/**
	 * True if the bit at the provided index in the provided byte number is in the '1' state.
	 *
	 * @param b the byte of interest
	 * @param n the bit position in the byte we want to check
	 * @return true if the bit position is set to '1' in b.
	 */
	public static boolean isBitSet(byte b, int n) {
		// Bit 0 is the least significant bit. Because b is sign-extended, a negative byte also
		// reports positions 8 to 63 as set.
		return (b & (1L << n)) != 0;
	}

	/**
	 * Return an array of the bitwise XOR of the two input byte arrays.
	 *
	 * @param arrA a byte array of equal length to arrB
	 * @param arrB a byte array of a length equal to arrA
	 * @return a byte array containing the bitwise XOR between arrA and arrB.
	 */
	public static byte[] xorBytes(byte[] arrA, byte[] arrB) {
		// The result takes arrA's length. A shorter arrB throws, and extra bytes in a longer arrB
		// are ignored.
		byte[] resultArr = new byte[arrA.length];

		for (int i = 0; i < arrA.length; i++) {
			resultArr[i] = (byte) (arrA[i] ^ arrB[i]);
		}

		return resultArr;
	}
}

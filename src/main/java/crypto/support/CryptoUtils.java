package crypto.support;

import an.NullParameters;
import an.ObjectIdentifier;

import android.content.Context;
import android.graphics.RectF;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import do_.DigestAlgorithmIdentifier;

import eo.CipherEngine;
import eo.EngineFactory;
import eo.EngineRegistry;

import fo.DigestFactory;
import fo.DigestProvider;

import io.Sha1Digest;
import io.Sha224Digest;
import io.Sha256Digest;
import io.Sha384Digest;
import io.Sha512Digest;

import iq.NameNormalizer;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import lh.Provider2;

import mk.IntRange;

import timber.log.Timber;

import utils.StringFormat2;

import rn.HashRegistry;
import rn.NistObjectIds;

import yn.NamedCurveRegistry;

import zn.SignatureRegistry;

import bn.CipherRegistry;

import gn.AlgorithmRegistry;

import jn.MacRegistry;

import jo.AlgorithmNames;

import fn.Curve25519Params;

import vn.OiwObjectIds;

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
	public static CipherEngine lookupParameters(String cipherName) {

		ObjectIdentifier cipherOid = (ObjectIdentifier) EngineRegistry.NAME_TO_OID.get(NameNormalizer.normalizeUpper(cipherName));

		EngineFactory factory = null;

		CipherEngine result = null;

		if (cipherOid != null && (factory = (EngineFactory) EngineRegistry.OID_TO_FACTORY.get(cipherOid)) != null) {
			result = factory.create();
		}

		if (result == null) {
			cipherOid = (ObjectIdentifier) NamedCurveRegistry.NAME_TO_OID.get(NameNormalizer.normalizeUpper(cipherName));

			if (cipherOid != null) {
				result = NamedCurveRegistry.createEngine(cipherOid);
			}
		}

		if (result == null) {
			// Unlike the other registries, this one is keyed by lower-case normalized names.
			cipherOid = (ObjectIdentifier) HashRegistry.NAME_TO_OID.get(NameNormalizer.normalizeLower(cipherName));

			// OIDs found here are created through the named-curve registry
			if (cipherOid != null) {
				result = NamedCurveRegistry.createEngine(cipherOid);
			}
		}

		if (result == null) {
			cipherOid = (ObjectIdentifier) SignatureRegistry.NAME_TO_OID.get(NameNormalizer.normalizeUpper(cipherName));

			if (cipherOid != null && (factory = (EngineFactory) SignatureRegistry.OID_TO_FACTORY.get(cipherOid)) != null) {
				result = factory.create();
			}
		}

		if (result == null) {
			cipherOid = (ObjectIdentifier) CipherRegistry.NAME_TO_OID.get(NameNormalizer.normalizeUpper(cipherName));

			if (cipherOid != null && (factory = (EngineFactory) CipherRegistry.OID_TO_FACTORY.get(cipherOid)) != null) {
				result = factory.create();
			}
		}

		if (result == null) {
			// This registry receives the raw name without normalization, so a match here depends
			// on exact case.
			cipherOid = (ObjectIdentifier) AlgorithmRegistry.NAME_TO_OID.get(cipherName);

			if (cipherOid != null) {
				result = AlgorithmRegistry.createEngine(cipherOid);
			}
		}
		if (result == null) {
			cipherOid = (ObjectIdentifier) MacRegistry.NAME_TO_OID.get(NameNormalizer.normalizeUpper(cipherName));

			if (cipherOid != null) {
				factory = (EngineFactory) MacRegistry.OID_TO_FACTORY.get(cipherOid);
				if (factory != null) {
					result = factory.create();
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
	public static CipherEngine lookupParametersByOid(ObjectIdentifier oid) {

		// Uses the same registry order as the name lookup, minus the hash-name step.
		EngineFactory factory = (EngineFactory) EngineRegistry.OID_TO_FACTORY.get(oid);

		CipherEngine result = null;

		if (factory != null) {
			result = factory.create();
		}

		if (result == null) {
			result = NamedCurveRegistry.createEngine(oid);
		}

		if (result == null) {
			factory = (EngineFactory) SignatureRegistry.OID_TO_FACTORY.get(oid);

			if (factory != null) {
				result = factory.create();
			}
		}

		if (result == null) {
			factory = (EngineFactory) CipherRegistry.OID_TO_FACTORY.get(oid);

			if (factory != null) {
				result = factory.create();
			}
		}

		if (result == null) {
			result = AlgorithmRegistry.createEngine(oid);
		}

		if (result == null) {
			factory = (EngineFactory) MacRegistry.OID_TO_FACTORY.get(oid);

			if (factory != null) {
				result = factory.create();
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
	 * Get a suitable DigestFactory given the DigestAlgorithmIdentifier provided.
	 *
	 * @param digAlgId the DigestAlgorithmIdentifier indicating the digest algorithm of interest.
	 * @return a DigestFactory for calculating the appropriate digest based on the input digAlgId.
	 * @throws IllegalArgumentException if no suitable DigestFactory can be found.
	 */
	public static DigestFactory getDigestFactory(DigestAlgorithmIdentifier digAlgId) {
		// Only these five SHA variants are recognized, and any other OID throws.
		if (digAlgId.algorithm.matches(OiwObjectIds.SHA1)) {
			return new Sha1Digest();
		} else if (digAlgId.algorithm.matches(NistObjectIds.SHA224)) {
			return new Sha224Digest();
		} else if (digAlgId.algorithm.matches(NistObjectIds.SHA256)) {
			return new Sha256Digest();
		} else if (digAlgId.algorithm.matches(NistObjectIds.SHA384)) {
			return new Sha384Digest();
		} else if (digAlgId.algorithm.matches(NistObjectIds.SHA512)) {
			return new Sha512Digest();
		} else {
			throw new IllegalArgumentException("unrecognised OID in digest algorithm identifier: " + digAlgId.algorithm);
		}
	}

	public static String getAlgorithmName(ObjectIdentifier algOid) {
		String name = (String) EngineRegistry.OID_TO_NAME.get(algOid);

		if (name == null) {
			name = (String) NamedCurveRegistry.OID_TO_NAME.get(algOid);
		}
		if (name == null) {
			name = (String) HashRegistry.OID_TO_NAME.get(algOid);
		}
		if (name == null) {
			name = (String) SignatureRegistry.OID_TO_NAME.get(algOid);
		}
		if (name == null) {
			name = (String) CipherRegistry.OID_TO_NAME.get(algOid);
		}
		if (name == null) {
			name = AlgorithmRegistry.nameOf(algOid);
		}
		if (name == null) {
			name = (String) MacRegistry.OID_TO_NAME.get(algOid);
		}

		// The generic name table is consulted only after every registry has missed. Null is
		// returned if it also has no entry.
		if (name == null) {
			name = (String) AlgorithmNames.NAMES.get(algOid);
		}

		return name;
	}

	public static ObjectIdentifier lookupOid(String algorithmName) {
		ObjectIdentifier algOid = (ObjectIdentifier) EngineRegistry.NAME_TO_OID.get(NameNormalizer.normalizeUpper(algorithmName));

		if (algOid == null) {
			algOid = (ObjectIdentifier) NamedCurveRegistry.NAME_TO_OID.get(NameNormalizer.normalizeUpper(algorithmName));
		}
		if (algOid == null) {
			algOid = (ObjectIdentifier) HashRegistry.NAME_TO_OID.get(NameNormalizer.normalizeLower(algorithmName));
		}
		if (algOid == null) {
			algOid = (ObjectIdentifier) SignatureRegistry.NAME_TO_OID.get(NameNormalizer.normalizeUpper(algorithmName));
		}
		if (algOid == null) {
			algOid = (ObjectIdentifier) CipherRegistry.NAME_TO_OID.get(NameNormalizer.normalizeUpper(algorithmName));
		}
		if (algOid == null) {
			algOid = AlgorithmRegistry.oidOf(algorithmName);
		}
		if (algOid == null) {
			algOid = (ObjectIdentifier) MacRegistry.NAME_TO_OID.get(NameNormalizer.normalizeUpper(algorithmName));
		}

		// This fallback applies only to the exact lower-case name "curve25519", after all
		// registries have missed.
		if (algOid == null && algorithmName.equals("curve25519")) {
			algOid = Curve25519Params.PARAMS;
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
	public static DigestAlgorithmIdentifier getDigestAlgorithmId(String digestName) {
		// The match is exact and case-sensitive, so "sha-256" throws.
		if (digestName.equals("SHA-1")) {
			return new DigestAlgorithmIdentifier(OiwObjectIds.SHA1, NullParameters.INSTANCE);
		} else if (digestName.equals("SHA-224")) {
			return new DigestAlgorithmIdentifier(NistObjectIds.SHA224, NullParameters.INSTANCE);
		} else if (digestName.equals("SHA-256")) {
			return new DigestAlgorithmIdentifier(NistObjectIds.SHA256, NullParameters.INSTANCE);
		} else if (digestName.equals("SHA-384")) {
			return new DigestAlgorithmIdentifier(NistObjectIds.SHA384, NullParameters.INSTANCE);
		} else if (digestName.equals("SHA-512")) {
			return new DigestAlgorithmIdentifier(NistObjectIds.SHA512, NullParameters.INSTANCE);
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

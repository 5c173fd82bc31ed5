/*
 * Singleton raw Function that maps a ResolveInfo to its serviceInfo field, casting whatever input
 * it receives to ResolveInfo.
 */
package app.media;

import android.content.pm.ResolveInfo;

import java.util.function.Function;

public final class ServiceInfoMapper implements Function {
    public static final ServiceInfoMapper INSTANCE = new ServiceInfoMapper();

    @Override
    public final Object apply(Object obj) {
        return ((ResolveInfo) obj).serviceInfo;
    }
}

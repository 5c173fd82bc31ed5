package xc;

import com.thaidramapro.data.local.entity.Media;

/** The details of a serie or anime. */
public class MediaDetails extends Media {
}

/*
 * Subtracts a resume's saved position from a duration: 1500 and 600 give 900.
 */
package ads;

import com.thaidramapro.data.model.media.Resume;

public final class ResumeUtils {
    
    public static int remainingSeconds(Resume resume, int duration) {
        return duration - resume.getResumePosition().intValue();
    }
}

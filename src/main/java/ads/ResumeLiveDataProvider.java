/*
 * Fetches from the repository the resume LiveData for a server group's id.
 */
package ads;

import androidx.lifecycle.LiveData;

import servers.ServerGroup;
import repository.MediaRepository;

public final class ResumeLiveDataProvider {
    public static LiveData loadResume(ServerGroup item, MediaRepository repository) {
        return repository.getResumeLiveData(item.getId());
    }
}

package api;

import app.http.auth.ApiService;

/**
 * The backend's API as ApiClient's client serves it.
 */
public interface CoreApiService extends ApiService {
}

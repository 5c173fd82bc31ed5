package app.network;

import app.http.auth.ApiService;

/**
 * The backend's API as the extended client (bearer headers) serves it.
 */
public interface ExtendedApiService extends ApiService {
}

/*
 * Gives the user's requests one ApiService under two final names; it adds no logic, so every call
 * goes straight to the service.
 */
package repository;

import app.http.auth.ApiService;

/**
 * The user's requests; apiService and requestApi are the same instance.
 */
public class AuthRepository {
    public final ApiService apiService;
    public final ApiService requestApi;

    public AuthRepository(ApiService api) {
        this.apiService = api;
        this.requestApi = api;
    }
}

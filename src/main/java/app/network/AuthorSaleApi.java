package app.network;

import retrofit2.http.GET;
import retrofit2.http.Query;

import app.resolver.ItemInfo;

public interface AuthorSaleApi {

    @GET("market/author/sale")
    io.reactivex.Observable<ItemInfo> fetchAuthorSale(@Query("code") String code);
}

package app.network;

import dr.t_2;

import app.resolver.ItemInfo;

public interface AuthorSaleApi {

    @dr.f_2("market/author/sale")
    xi.h_2<ItemInfo> fetchAuthorSale(@t_2("code") String code);
}

/*
 * Reads categories from a REST API through Retrofit and converts them to domain Category objects
 * with the injected mapper. The constructor builds a Retrofit client with a Gson converter and
 * creates the Service proxy. The unfiltered getAll and get each enqueue an asynchronous request
 * and report either mapped results or an error string to the caller's callback. The filtered
 * getAll throws UnsupportedOperationException, so callers use the unfiltered overload.
 */
package com.lordavio.moba.data.api;

import com.lordavio.moba.common.repository.DataSource;
import com.lordavio.moba.common.repository.Filter;
import com.lordavio.moba.common.repository.ItemCallback;
import com.lordavio.moba.common.repository.ListCallback;
import com.lordavio.moba.data.api.model.ApiCategory;
import com.lordavio.moba.data.mapper.Mapper;
import com.lordavio.moba.domain.model.Category;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class CategoryApiDataSource implements DataSource<Category> {

    private static final String BASE_URL = "http://wp-api.example/wp-json/wp/v2/";

    private Mapper<ApiCategory, Category> mapper;
    private Service service;

    public CategoryApiDataSource(Mapper<ApiCategory, Category> mapper) {
        this.mapper = mapper;
        // Retrofit requires the base URL to end with a slash so the relative paths in Service
        // resolve beneath it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(Service.class);
    }

    @Override
    public void add(Category item) {

    }

    @Override
    public void add(Iterable<Category> item) {

    }

    @Override
    public void update(Category item) {

    }

    @Override
    public void remove(Category item) {

    }

    @Override
    public void remove(Filter filter) {

    }

    @Override
    public void getAll(ListCallback<Category> callback) {
        Call<List<ApiCategory>> call = service.getAll();
        // enqueue returns at once; the outcome arrives later through exactly one of onResponse or
        // onFailure, which Retrofit on Android runs on the main thread.
        call.enqueue(new Callback<List<ApiCategory>>() {
            @Override
            public void onResponse(Call<List<ApiCategory>> call, Response<List<ApiCategory>> response) {
                // HTTP error statuses still arrive here, not in onFailure. An error response has a
                // null body, so it reports the reason phrase instead of reaching the loop.
                if (!response.isSuccessful()) {
                    callback.onListError(response.message());
                    return;
                }
                // Mapping keeps the server's order: a body of three categories yields a
                // three-element list in the same order.
                List<Category> result = new ArrayList<>();
                for (ApiCategory item : response.body()) {
                    result.add(mapper.map(item));
                }
                callback.onListReceived(result);
            }

            @Override
            public void onFailure(Call<List<ApiCategory>> call, Throwable t) {
                // Reached for network errors or failures building the request or parsing the
                // response, where no HTTP response is available.
                callback.onListError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getAll(ListCallback<Category> callback, Filter filter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void get(ItemCallback<Category> callback, long id) {
        // The id is substituted into the categories/{id} path, so id 7 requests categories/7
        // relative to the base URL.
        Call<ApiCategory> call = service.get(id);
        call.enqueue(new Callback<ApiCategory>() {
            @Override
            public void onResponse(Call<ApiCategory> call, Response<ApiCategory> response) {
                // A failed status gives a null body, so only 2xx responses reach the mapper.
                if (response.isSuccessful()) {
                    callback.onItemReceived(mapper.map(response.body()));
                } else {
                    callback.onItemError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ApiCategory> call, Throwable t) {
                callback.onItemError(t.getLocalizedMessage());
            }
        });
    }

    private interface Service {

        @GET("categories")
        Call<List<ApiCategory>> getAll();

        @GET("categories/{id}")
        Call<ApiCategory> get(@Path("id") long id);
    }

}

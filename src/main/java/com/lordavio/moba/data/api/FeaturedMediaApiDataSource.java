/*
 * Looks up a single media item by id from a REST API through Retrofit and maps the ApiMedia
 * response to a FeaturedMedia with the injected mapper. get enqueues the request and reports
 * either the mapped item or an error message to the callback. Both getAll overloads throw
 * UnsupportedOperationException, so get is the only read path.
 */
package com.lordavio.moba.data.api;

import com.lordavio.moba.common.repository.DataSource;
import com.lordavio.moba.common.repository.Filter;
import com.lordavio.moba.common.repository.ItemCallback;
import com.lordavio.moba.common.repository.ListCallback;
import com.lordavio.moba.data.api.model.ApiMedia;
import com.lordavio.moba.data.mapper.Mapper;
import com.lordavio.moba.domain.model.FeaturedMedia;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class FeaturedMediaApiDataSource implements DataSource<FeaturedMedia> {

    private static final String BASE_URL = "http://wp-api.example/wp-json/wp/v2/";

    private Mapper<ApiMedia, FeaturedMedia> mapper;
    private Service service;

    public FeaturedMediaApiDataSource(Mapper<ApiMedia, FeaturedMedia> mapper) {
        this.mapper = mapper;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The proxy is created once per instance and reused for every get call.
        service = retrofit.create(Service.class);
    }

    @Override
    public void get(final ItemCallback callback, long id) {
        // The id fills the media/{id} path, so id 15 requests media/15 under the base URL.
        Call<ApiMedia> call = service.get(id);
        call.enqueue(new Callback<ApiMedia>() {
            @Override
            public void onResponse(Call<ApiMedia> call, Response<ApiMedia> response) {
                // Only a 2xx status reaches the mapper; other statuses carry no parsed body and
                // report the HTTP reason phrase instead.
                if (response.isSuccessful()) {
                    callback.onItemReceived(mapper.map(response.body()));
                } else {
                    callback.onItemError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ApiMedia> call, Throwable t) {
                // Network failures and unparsable bodies end here with the throwable's localized
                // message.
                callback.onItemError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void add(FeaturedMedia item) {

    }

    @Override
    public void add(Iterable<FeaturedMedia> item) {

    }

    @Override
    public void update(FeaturedMedia item) {

    }

    @Override
    public void remove(FeaturedMedia item) {

    }

    @Override
    public void remove(Filter filter) {

    }

    @Override
    public void getAll(ListCallback<FeaturedMedia> callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getAll(ListCallback<FeaturedMedia> callback, Filter filter) {
        throw new UnsupportedOperationException();
    }

    private interface Service {

        @GET("media/{id}")
        Call<ApiMedia> get(@Path("id") long id);


    }
}

/*
 * Fetches posts from a REST API through Retrofit and maps each ApiContent to a domain Content with
 * the injected mapper. The constructor builds the Retrofit client with a Gson converter and
 * creates the ContentService proxy. The unfiltered getAll, the paged getAll and get each enqueue
 * an asynchronous request, then hand the caller's callback either the mapped result or an error
 * message: the HTTP reason phrase for an unsuccessful status, or the throwable's localized message
 * for a failed call.
 */
package com.lordavio.moba.data.api;

import com.lordavio.moba.common.repository.DataSource;
import com.lordavio.moba.common.repository.Filter;
import com.lordavio.moba.common.repository.ItemCallback;
import com.lordavio.moba.common.repository.ListCallback;
import com.lordavio.moba.data.api.model.ApiContent;
import com.lordavio.moba.data.mapper.Mapper;
import com.lordavio.moba.domain.model.Content;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class ContentApiDataSource implements DataSource<Content> {

    private static final String BASE_URL = "http://content-api.example/v1/";

    private Mapper<ApiContent, Content> mapper;
    private ContentService contentService;

    public ContentApiDataSource(Mapper<ApiContent, Content> mapper) {
        this.mapper = mapper;
        // The base URL ends with a slash, which Retrofit requires so that relative paths such as
        // posts resolve beneath it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        contentService = retrofit.create(ContentService.class);
    }

    @Override
    public void getAll(final ListCallback callback) {
        Call<List<ApiContent>> call = contentService.getContents();
        call.enqueue(new Callback<List<ApiContent>>() {
            @Override
            public void onResponse(Call<List<ApiContent>> call,
                                   Response<List<ApiContent>> response) {
                // An HTTP error status leaves the body null, so it reports the reason phrase.
                if (!response.isSuccessful()) {
                    callback.onListError(response.message());
                    return;
                }
                List<Content> result = new ArrayList<>();
                for (ApiContent item : response.body()) {
                    result.add(mapper.map(item));
                }
                callback.onListReceived(result);
            }

            @Override
            public void onFailure(Call<List<ApiContent>> call, Throwable t) {
                // Reached when no HTTP response is available, such as a network error or a body
                // Gson cannot parse.
                callback.onListError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getAll(final ListCallback callback, Filter filter) {
        // filter must be non-null. Page and amount become the page and per_page query parameters;
        // Retrofit omits a query parameter whose value is null, so a Filter built with only
        // byPage(2) sends page=2 and no per_page.
        Call<List<ApiContent>> call = contentService.getContentsByParams(filter.getPage(), filter
            .getAmount(), "");
        call.enqueue(new Callback<List<ApiContent>>() {
            @Override
            public void onResponse(Call<List<ApiContent>> call,
                                   Response<List<ApiContent>> response) {
                // Same status check as the unfiltered getAll: only a successful response reaches
                // the mapping loop.
                if (!response.isSuccessful()) {
                    callback.onListError(response.message());
                    return;
                }
                // The list is built in response order, one Content per ApiContent.
                List<Content> result = new ArrayList<>();
                for (ApiContent item : response.body()) {
                    result.add(mapper.map(item));
                }
                callback.onListReceived(result);
            }

            @Override
            public void onFailure(Call<List<ApiContent>> call, Throwable t) {
                callback.onListError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void get(final ItemCallback callback, long id) {
        // id is placed in the posts/{id} path; id 42 requests posts/42 relative to the base URL.
        Call<ApiContent> call = contentService.getContent(id);
        call.enqueue(new Callback<ApiContent>() {
            @Override
            public void onResponse(Call<ApiContent> call, Response<ApiContent> response) {
                // As in FeaturedMediaApiDataSource, a failed status reports the reason phrase, so
                // the mapper never gets a null body.
                if (response.isSuccessful()) {
                    callback.onItemReceived(mapper.map(response.body()));
                } else {
                    callback.onItemError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ApiContent> call, Throwable t) {
                callback.onItemError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void add(Content item) {

    }

    @Override
    public void add(Iterable<Content> item) {

    }

    @Override
    public void update(Content item) {

    }

    @Override
    public void remove(Content item) {

    }

    @Override
    public void remove(Filter filter) {

    }

    /**
     * Retrofit implements this interface at runtime from its annotations; the two list calls share
     * the posts endpoint and differ only in query parameters.
     */
    protected interface ContentService {

        @GET("posts")
        Call<List<ApiContent>> getContents();

        @GET("posts")
        Call<List<ApiContent>> getContentsByParams(@Query("page") Integer page,
                                                   @Query("per_page") Integer perPage,
                                                   @Query("_embed") String embed);

        @GET("posts/{id}")
        Call<ApiContent> getContent(@Path("id") long id);
    }
}

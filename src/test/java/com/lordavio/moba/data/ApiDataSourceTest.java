package com.lordavio.moba.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lordavio.moba.AppHost;
import com.lordavio.moba.common.repository.Filter;
import com.lordavio.moba.common.repository.ItemCallback;
import com.lordavio.moba.common.repository.ListCallback;
import com.lordavio.moba.domain.model.Category;
import com.lordavio.moba.domain.model.Content;
import com.lordavio.moba.domain.model.FeaturedMedia;
import com.lordavio.moba.domain.use_case.GetCategory;
import com.lordavio.moba.domain.use_case.GetContent;
import com.lordavio.moba.domain.use_case.GetContentFiltered;
import com.lordavio.moba.domain.use_case.GetMedia;
import com.lordavio.moba.injector.RepositoryProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ApiDataSourceTest extends AppHost {

    /** Runs a request and answers what its callback received: the item, or the error text. */
    private static <T> Object await(Consumer<ItemCallback<T>> request) throws Exception {
        // A one-element array, because the anonymous callback may only capture effectively final
        // locals but still has to hand its result back.
        Object[] answer = new Object[1];
        request.accept(new ItemCallback<T>() {
            @Override
            public void onItemReceived(T item) {
                answer[0] = item;
            }

            @Override
            public void onItemError(String error) {
                answer[0] = error;
            }
        });
        // Either callback ends the wait, since each stores a non-null value. A null item would not
        // count as an answer, so the wait would run to runUntil's 15 s limit.
        runUntil(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void getCategoryAnswersCategoryById() throws Exception {
        GetCategory getCategory = new GetCategory(RepositoryProvider.provideGetCategoryRepository());
        // If the error text arrives instead of a Category, this cast fails, and the test fails
        // with it.
        Category category = (Category) await(callback -> getCategory.execute(callback, 2));
        assertEquals(2, category.getId());
        assertEquals("Tech News", category.getName());
    }

    /** Runs a list request and answers what its callback received: the list, or the error text. */
    private static <T> Object awaitList(Consumer<ListCallback<T>> request) throws Exception {
        // Same capture-and-wait pattern as await, for the list callbacks.
        Object[] answer = new Object[1];
        request.accept(new ListCallback<T>() {
            @Override
            public void onListReceived(List<T> items) {
                answer[0] = items;
            }

            @Override
            public void onListError(String error) {
                answer[0] = error;
            }
        });
        runUntil(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void categoryRepositoryListsAll() throws Exception {
        // getAll is passed as a method reference that fits Consumer<ListCallback<T>>, so this goes
        // to the repository directly and skips any use case.
        List<?> categories = (List<?>) awaitList(
                RepositoryProvider.provideGetCategoryRepository()::getAll);
        assertEquals(4, categories.size());
        assertEquals("Science", ((Category) categories.get(2)).getName());
    }

    @Test
    public void unknownIdsReachOnItemError() throws Exception {
        GetCategory getCategory = new GetCategory(RepositoryProvider.provideGetCategoryRepository());
        assertEquals("Not Found", await(callback -> getCategory.execute(callback, 99)));
        GetContent getContent = new GetContent(RepositoryProvider.provideGetContentRepository());
        assertEquals("Not Found",
                ApiDataSourceTest.<Content>await(callback -> getContent.execute(callback, 999)));
    }

    @Test
    public void listErrorStatusesReachOnListError() throws Exception {
        // Port 0 picks a free port, and every path answers 503 with no body, since -1 means no
        // response length.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        // The current proxy port is saved so the finally block can restore it; otherwise later
        // tests in the same JVM would reach this server after it has stopped.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        try {
            // Three list paths are checked: category getAll, content getAll and a page-2 filtered
            // request. Each maps the 503 to "Service Unavailable".
            assertEquals("Service Unavailable", awaitList(
                    RepositoryProvider.provideGetCategoryRepository()::getAll));
            assertEquals("Service Unavailable", awaitList(
                    RepositoryProvider.provideGetContentRepository()::getAll));
            GetContentFiltered getPage =
                    new GetContentFiltered(RepositoryProvider.provideGetContentRepository());
            assertEquals("Service Unavailable", ApiDataSourceTest.<Content>awaitList(
                    callback -> getPage.execute(callback, new Filter.Builder().byPage(2).build())));
        } finally {
            System.setProperty("http.proxyPort", port);
            failing.stop(0);
        }
    }

    @Test
    public void contentMapsSummaryAndRelatedAppsOnlyWhenGiven() throws Exception {
        GetContent getContent = new GetContent(RepositoryProvider.provideGetContentRepository());
        // Article 101 has a summary, category 2, media 11 and one related app.
        Content withSummary = (Content) ApiDataSourceTest.<Content>await(callback -> getContent.execute(callback, 101));
        assertEquals("A new cell design doubles phone battery life.",
                withSummary.getShortDescription());
        assertEquals(2, withSummary.getIdCategory());
        assertEquals(11, withSummary.getIdMedia());
        assertEquals(1, withSummary.getApps().size());

        Content plain = (Content) ApiDataSourceTest.<Content>await(callback -> getContent.execute(callback, 102));
        // Article 102 gives neither a summary nor a related list, and both come back null rather
        // than empty.
        assertNull(plain.getShortDescription());
        assertNull(plain.getApps());

        // Article 104's related app still makes a list of one, with its icon URL left unset.
        Content appWithoutIcon = (Content) ApiDataSourceTest.<Content>await(callback -> getContent.execute(callback, 104));
        assertEquals(1, appWithoutIcon.getApps().size());
    }

    @Test
    public void mediaAnswersUrlOrTheErrorStatus() throws Exception {
        GetMedia getMedia = new GetMedia(RepositoryProvider.provideMediaRepository());
        FeaturedMedia media = (FeaturedMedia) await(callback -> getMedia.execute(callback, 11));
        // The same use case covers both outcomes: a FeaturedMedia for the known id 11, and the
        // error text for id 99.
        assertEquals("http://wp-api.example/wp-content/uploads/media-1.png", media.getUrl());
        assertEquals("Not Found", await(callback -> getMedia.execute(callback, 99)));
    }
}

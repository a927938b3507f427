package com.norsalix.art.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backend.BackendServer;
import com.norsalix.art.model.EventReportResult;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.ReportEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's Retrofit service against the backend stand-in on this machine. */
public class RequestManagerTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        RequestManager.Companion.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private PaintingTaskBriefList page(int page, int size) throws Exception {
        ResultData<PaintingTaskBriefList> result =
                RequestManager.getService().getTaskList("default", page, size).execute().body();
        assertEquals(0, result.status);
        return result.data;
    }

    @Test
    public void taskListPagesTheDeletedFreeListWithoutRepeats() throws Exception {
        List<String> deleted = RequestManager.getService().getDelResource().execute().body().data;
        int total = page(0, 1).getTotal();
        Set<String> seen = new HashSet<>();
        for (int p = 0; p * 2 < total; p++) {
            for (PaintingTaskBrief brief : page(p, 2).getFullList()) {
                assertFalse(deleted.contains(brief.getId()));
                seen.add(brief.getId());
            }
        }
        assertEquals(total, seen.size());
        assertEquals(0, page(total, 2).getFullList().size());
    }

    @Test
    public void reportEventApiCountsEachEventByName() throws Exception {
        ReportEventApi api = RequestManager.create(ReportEventApi.class);
        EventReportResult first = api.postEvent(new ReportEvent("TaskFinished", "{}", 12L, "dev1")).execute().body();
        api.postEvent(new ReportEvent("AppOpen", "{}", 13L, "dev1")).execute();
        EventReportResult second = api.postEvent(new ReportEvent("TaskFinished", "{}", 14L, "dev2")).execute().body();
        assertEquals(0, first.getErrorCode());
        assertEquals("TaskFinished #1", first.getMessage());
        assertEquals("TaskFinished #2", second.getMessage());
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> subscription(ResultData<Object> result) {
        assertEquals(0, result.status);
        return (Map<String, Object>) result.data;
    }

    @Test
    public void subscribeApiKeepsEachUsersDesigners() throws Exception {
        SubscribeApi api = RequestManager.create(SubscribeApi.class);
        subscription(api.subscribe("u1", "d1").execute().body());
        Map<String, Object> state = subscription(api.subscribe("u1", "d3").execute().body());
        assertEquals(Arrays.asList("d1", "d3"), state.get("subscribed"));
        assertEquals(false, subscription(api.subscribe("u1", "d1").execute().body()).get("changed"));
        state = subscription(api.unsubscribe("u1", "d1").execute().body());
        assertEquals(true, state.get("changed"));
        assertEquals(Collections.singletonList("d3"), state.get("subscribed"));
        assertEquals(Collections.singletonList("d2"), subscription(api.subscribe("u2", "d2").execute().body()).get("subscribed"));
        assertEquals(1, api.subscribe("u1", "nobody").execute().body().status);
    }

    @Test
    public void countryConfigFollowsTheRequestLanguage() throws Exception {
        Map<String, String> plain = RequestManager.create(ColorApiForCountryConfig.class).get().execute().body().data;
        assertEquals("US", plain.get("country"));
        assertEquals("default", plain.get("palette"));
        OkHttpClient german = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Accept-Language", "de-DE,de;q=0.9").build()))
                .build();
        Map<String, String> config = new Retrofit.Builder().baseUrl(server.baseUrl()).client(german)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(ColorApiForCountryConfig.class).get().execute().body().data;
        assertEquals("DE", config.get("country"));
        assertEquals("bold", config.get("palette"));
    }
}

package com.norsalix.art.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backend.BackendServer;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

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
}

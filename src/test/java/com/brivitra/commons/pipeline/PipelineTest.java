/*
 * Runs a named SimplePipeline of three handlers through a SimplePipelineManager. Each Step records
 * its name in the shared Trace. A handler whose isSkip is true is passed over, and one whose
 * doHandle returns false ends the run. The same pipeline can run again with a fresh context, and
 * removing it from the manager makes the lookup return null.
 */
package com.brivitra.commons.pipeline;

import com.brivitra.commons.pipeline.impl.AbstractHandler;
import com.brivitra.commons.pipeline.impl.SimplePipeline;
import com.brivitra.commons.pipeline.impl.SimplePipelineManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PipelineTest {

    /**
     * Shared context: ran records the order in which handlers ran, while skip and stop name the
     * handler to pass over or to stop after; the empty default matches none of a, b or c.
     */
    static class Trace implements Context {
        final List<String> ran = new ArrayList<>();
        String skip = "";
        String stop = "";
    }

    static class Step extends AbstractHandler<Trace, Exception> {
        Step(String name) {
            setName(name);
        }

        /**
         * Records the name first, so a stopping handler still appears in the trace; returning
         * false stops the handlers after it.
         */
        @Override
        protected boolean doHandle(Trace context) {
            context.ran.add(name);
            return !name.equals(context.stop);
        }

        @Override
        protected boolean isSkip(Trace context) {
            return name.equals(context.skip);
        }
    }

    @Test
    void handlersRunInOrderPassOverASkippedOneAndStopWhereAsked() throws Exception {
        SimplePipeline<Trace, Exception> pipeline = new SimplePipeline<>();
        pipeline.setName("pay");
        pipeline.addValve(new Step("a"));
        pipeline.addValve(new Step("b"));
        pipeline.addValve(new Step("c"));
        SimplePipelineManager<Trace, Exception> manager = new SimplePipelineManager<>();
        manager.addPipeline(pipeline);

        Trace all = new Trace();
        manager.getPipeline("pay").handle(all);
        assertEquals(List.of("a", "b", "c"), all.ran);

        // Running the same pipeline again gives the same full order, so no state is kept between
        // runs.
        Trace again = new Trace();
        pipeline.handle(again);
        assertEquals(List.of("a", "b", "c"), again.ran);

        Trace skipped = new Trace();
        skipped.skip = "b";
        pipeline.handle(skipped);
        // b is passed over without its doHandle running, so it is absent from the trace.
        assertEquals(List.of("a", "c"), skipped.ran);

        Trace stopped = new Trace();
        stopped.stop = "a";
        pipeline.handle(stopped);
        assertEquals(List.of("a"), stopped.ran);

        manager.removePipeline("pay");
        assertNull(manager.getPipeline("pay"));
    }
}

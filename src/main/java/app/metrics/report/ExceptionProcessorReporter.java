/*
 * Forwards exceptions and their messages to an rtm client ExceptionProcessor, built from a context
 * and a crashes-directory provider.
 */
package app.metrics.report;

import android.content.Context;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

public class ExceptionProcessorReporter implements ExceptionReporter {

    private final ExceptionProcessor processor;

    ExceptionProcessorReporter(ExceptionProcessor exceptionProcessor) {
        processor = exceptionProcessor;
    }

    public ExceptionProcessorReporter(CrashConfig config, Context context) {
        this(new ExceptionProcessor(
                context,
                new MetricaCrashesDirectoryProvider(config)
        ));
    }

    @Override
    public void reportException(String message, Throwable error) {
        // Any Throwable raised by the processor is swallowed, so reporting never throws back into
        // the caller.
        try {
            processor.onException(message, error);
        } catch (Throwable ignored) {
        }
    }
}

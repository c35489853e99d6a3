/*
 * A DiagnosticsSink with a public no-argument constructor and nothing else.
 */
package advertisingid;

final class NoOpDiagnosticsSink implements DiagnosticsSink {
    public NoOpDiagnosticsSink() {}
}

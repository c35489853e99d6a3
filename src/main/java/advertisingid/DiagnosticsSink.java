package advertisingid;

/**
 * Receiver of diagnostics; Diagnostics holds one, NoOpDiagnosticsSink by default.
 */
interface DiagnosticsSink {
}

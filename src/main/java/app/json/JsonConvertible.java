package app.json;

/**
 * JsonEncoder inserts this text verbatim, so it must already be valid JSON.
 */
public interface JsonConvertible {
	/**
	 * Returns a JSON string representation of this object.
	 *
	 * @return Json String
	 */
	public String toJson();
}

/*
 * Immutable answer of the publishing service: a status code, an optional message and an identifier
 * for checking progress.
 */
package isvu.util;

/**
 * The answer of the publishing service to a publication or to the check of its result: the status
 * of the work, the service's message (the address of the published page once the work is done) and
 * the identifier under which the publication's result is checked.
 */
public class PublisherResponse {

	/** the publication is done; the message holds the address of the page */
	public static final int STATUS_OBAVLJENO = 0;

	/** the service refused the request; the message says why */
	public static final int STATUS_ODBIJENO = 1;

	/** the service is still working on the publication: check again later */
	public static final int STATUS_U_OBRADI = 2;

	/**
	 * One of the STATUS_ constants; send never builds a response with STATUS_ODBIJENO.
	 */
	private int resultStatus;
	private String message;
	/**
	 * Used as the argument to Publisher.checkResult while the status is STATUS_U_OBRADI.
	 */
	private String objavaId;

	public PublisherResponse(int resultStatus, String message, String objavaId) {
		this.resultStatus = resultStatus;
		this.message = message;
		this.objavaId = objavaId;
	}

	public int getResultStatus() {
		return resultStatus;
	}

	public String getMessage() {
		return message;
	}

	public String getObjavaId() {
		return objavaId;
	}
}

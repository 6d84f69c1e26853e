/*
 * Checked exception used to abort a server update and trigger rollback.
 */
package hr.fer.zpm.app.standalone.update;

class UpdateFromServerException extends Exception {
   
	public UpdateFromServerException () {
       super();
	}
	
	 public UpdateFromServerException (String err) {
       super(err);
	}
}

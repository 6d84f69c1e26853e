/*
 * Reuses the izvPredSemAGVrProvjeraKP wrapper as a top-level instance named
 * vrProvjeraKPIzvPredSemAG.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.kontpracenje.IzvPredSemAGVrProvjeraKPWrapper;

/**
 * Row wrapper for table izvPredSemAGVrProvjeraKP under the instance name vrProvjeraKPIzvPredSemAG
 * that the assessment-type list of a course offering uses.
 */
public class VrProvjeraKPIzvPredSemAGWrapper extends IzvPredSemAGVrProvjeraKPWrapper {

	/**
	 * Child, toolkit and connection are null; only the caller's constraint is passed on.
	 */
	public VrProvjeraKPIzvPredSemAGWrapper(RowWrapperExpandConstraint constraint) {
		super("vrProvjeraKPIzvPredSemAG", null, null, null, constraint);
	}
}

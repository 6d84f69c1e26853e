/*
 * Keeps application-wide values in public static fields: an OrgJedWrapper named "ustanova", an
 * AdmParamVUWrapper and thirteen CharField holders. All of them are built once in the static
 * initializer when the class is first used, so any reader gets non-null objects to fill or query.
 * Nothing here assigns them values.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.AdmParamVUWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;

/**
 * Klasa za čuvanje varijabli koje su potrebne prilikom rada sa svim dijelovima aplikacije.
 */

public class GlobalsAdmin {
	    public static OrgJedWrapper ustanova;
	    public static AdmParamVUWrapper admParamVU;
	    public static CharField dekan;
	    public static CharField dekanPrezime;
	    public static CharField urBrojSrce;
	    public static CharField klasaSrce;
	    public static CharField datumSrce;
	    public static CharField urBroj;
	    public static CharField klasa;
	    public static CharField datum;
	    public static CharField titula;
	    public static CharField titulaGen;
	    public static CharField titulaVok;
	    public static CharField spol;
	    public static CharField vrOrgJedGen;
	    
	    static {
	        // The detach pattern is a '|'-separated list of three paths, each rooted at /ustanova,
	        // the same name the wrapper is given below. The constraint is built first because the
	        // constructor takes it.
	        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	        rwec.setDetachPattern("/ustanova/nadOrgJed/*|/ustanova/genOrgJed/*|/ustanova/matOrgJed/*");
	        ustanova = new OrgJedWrapper("ustanova", null, null, null, rwec);
	        
	        // This is a separate constraint whose attach pattern names only /admParamVU.
	        RowWrapperExpandConstraint rwecAdm = new RowWrapperExpandConstraint();
	        rwecAdm.setAttachPattern("/admParamVU");
	        
	        admParamVU = new AdmParamVUWrapper(rwecAdm);
	        
	        dekan = new CharField();
	        dekanPrezime = new CharField();
	        
	        urBrojSrce  = new CharField();
	        klasaSrce   = new CharField();
	        datumSrce   = new CharField();
	        
	        urBroj  = new CharField();
	        klasa   = new CharField();
	        datum   = new CharField();
	        
	        titula  = new CharField();
	        titulaGen  = new CharField();
	        titulaVok  = new CharField();
	        spol	= new CharField();
	        vrOrgJedGen = new CharField();
	    }
}

/*
 * Builds the editing frame for allowed changes of an enrolled subject's status. init creates one
 * DozvPromjenaStatUpPredForm, registers it, binds its list frame, and then binds a free and a grid
 * lookup for the old status and another pair for the new one. Both pairs name the same target
 * classes, StatUpPredFrame and StatUpPredListaFrame, and both put F.sifStatUpPred in the second
 * array. They differ only in their NAME, TITLE and MENU strings and in the single form field given
 * in the first array.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DozvPromjenaStatUpPredForm;

public class DozvPromjenaStatUpPredFrame
    extends ClassicFormFrame
    {
	/**
	 * Triple passed to bindList. Its class string is checked by no compiler, so it must be kept
	 * equal to the name of DozvPromjenaStatUpPredListaFrame by hand.
	 */
	public static final String DOZVPROMJENASTATUPPRED_LISTA_NAME=
        "dozvPromjenaStatUpPred_lista";

    public static final String DOZVPROMJENASTATUPPRED_LISTA_TITLE=
        "Dozvoljene promjene statusa upisanog predmeta - Lista";
    
    public static final String DOZVPROMJENASTATUPPRED_LISTA_CLASS=
            "isvu.app.standalone.gui.frame.basic.DozvPromjenaStatUpPredListaFrame";
    
	/**
	 * Old-status constants. The CLASS value equals STATUPPREDNOVI_CLASS, so only the other strings
	 * tell the two bindings apart.
	 */
	public static final String STATUPPREDSTARI_NAME=
        "statUpPredStari";


    public static final String STATUPPREDSTARI_TITLE=
        "Stari status upisanog predmeta";

    public static final String STATUPPREDSTARI_MENU=
        "Stari status upisanog predmeta";

    public static final String STATUPPREDSTARI_CLASS=
        "isvu.app.standalone.gui.frame.basic.StatUpPredFrame";
    
    /**
     * Grid variant of the old-status lookup; its CLASS value also equals that of the new-status
     * grid lookup.
     */
    public static final String STATUPPREDSTARI_LISTA_NAME=
	        "statUpPredStari_lista";


	    public static final String STATUPPREDSTARI_LISTA_TITLE=
	        "Stari status upisanog predmeta - Lista";

	    public static final String STATUPPREDSTARI_LISTA_MENU=
	        "Stari status upisanog predmeta - Lista";

	    public static final String STATUPPREDSTARI_LISTA_CLASS=
	        "isvu.app.standalone.gui.frame.basic.StatUpPredListaFrame";
	    
	    /**
	     * New-status constants. Every NAME, TITLE and MENU differs from its Stari counterpart,
	     * while both CLASS values stay the same.
	     */
	    public static final String STATUPPREDNOVI_NAME=
		        "statUpPredNovi";


		    public static final String STATUPPREDNOVI_TITLE=
		        "Novi status upisanog predmeta";

		    public static final String STATUPPREDNOVI_MENU=
		        "Novi status upisanog predmeta";

		    public static final String STATUPPREDNOVI_CLASS=
		        "isvu.app.standalone.gui.frame.basic.StatUpPredFrame";
		    
		    public static final String STATUPPREDNOVI_LISTA_NAME=
			        "statUpPredNovi_lista";


			    public static final String STATUPPREDNOVI_LISTA_TITLE=
			        "Novi status upisanog predmeta - Lista";

			    public static final String STATUPPREDNOVI_LISTA_MENU=
			        "Novi status upisanog predmeta - Lista";

			    public static final String STATUPPREDNOVI_LISTA_CLASS=
			        "isvu.app.standalone.gui.frame.basic.StatUpPredListaFrame";

	
    /**
     * Kept in a field because init hands the same object to every registration and bindLookup
     * call.
     */
    protected DozvPromjenaStatUpPredForm
        dozvPromjenaStatUpPredForm;

    protected void
    init
        ()
        {
    	dozvPromjenaStatUpPredForm=
            new DozvPromjenaStatUpPredForm(this);
        addForm
            (dozvPromjenaStatUpPredForm);
        addFrameComponent(dozvPromjenaStatUpPredForm);
        
        // Runs after the form is registered and before any lookup. Unlike bindLookup, it is not
        // given the form.
        bindList
          (DOZVPROMJENASTATUPPRED_LISTA_NAME,
           DOZVPROMJENASTATUPPRED_LISTA_TITLE,
           DOZVPROMJENASTATUPPRED_LISTA_CLASS);
        
     // lookup statUpPredStari
        Object[] bfFkStatUpPredStari = new Object[] {"F.sifStatUpPredStari"};
        // Single-entry arrays: the form field F.sifStatUpPredStari goes in the first array and
        // F.sifStatUpPred in the second.
        Object[] bfPkStatUpPredStari = new Object[] {"F.sifStatUpPred"};
        
        bindLookup
        ("Lookup free",
              STATUPPREDSTARI_TITLE,
              STATUPPREDSTARI_NAME,
              STATUPPREDSTARI_MENU,
              STATUPPREDSTARI_CLASS,
              dozvPromjenaStatUpPredForm,
              bfFkStatUpPredStari, bfPkStatUpPredStari);

        // Reuses the old-status arrays of the free lookup above.
        bindLookup
            ("Lookup grid",
             STATUPPREDSTARI_LISTA_TITLE,
             STATUPPREDSTARI_LISTA_NAME,
             STATUPPREDSTARI_LISTA_MENU,
             STATUPPREDSTARI_LISTA_CLASS,
             dozvPromjenaStatUpPredForm,
             bfFkStatUpPredStari,  bfPkStatUpPredStari);
        
        // Only the first array changes from the old-status pair. The second again holds
        // F.sifStatUpPred, so both status lookups share that key name.
        Object[] bfFkStatUpPredNovi = new Object[] {"F.sifStatUpPredNovi"};
        Object[] bfPkStatUpPredNovi = new Object[] {"F.sifStatUpPred"};
        
        bindLookup
        ("Lookup free",
              STATUPPREDNOVI_TITLE,
              STATUPPREDNOVI_NAME,
              STATUPPREDNOVI_MENU,
              STATUPPREDNOVI_CLASS,
              dozvPromjenaStatUpPredForm, bfFkStatUpPredNovi, bfPkStatUpPredNovi);

        // Final grid binding for the new status, on the same form and arrays as the free lookup
        // above.
        bindLookup
            ("Lookup grid",
             STATUPPREDNOVI_LISTA_TITLE,
             STATUPPREDNOVI_LISTA_NAME,
             STATUPPREDNOVI_LISTA_MENU,
             STATUPPREDNOVI_LISTA_CLASS,
        	 dozvPromjenaStatUpPredForm, bfFkStatUpPredNovi, bfPkStatUpPredNovi);
        	
		    
        }
    
    }

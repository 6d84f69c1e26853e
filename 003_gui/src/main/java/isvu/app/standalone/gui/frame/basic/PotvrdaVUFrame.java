/*
 * Sets up the window for PotvrdaVU records. init creates one PotvrdaVUForm, registers it, links
 * the PotvrdaVUListaFrame list window, and binds single-record and grid lookups for potvrda and
 * orgJed through paired arrays of field names. The class defines no customizeOpening, so its child
 * windows open without values copied from this form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PotvrdaVUForm;

/**
 * PotvrdaVUFrame.java
 */

public class PotvrdaVUFrame extends ClassicFormFrame {

   /**
    * The list window's NAME, TITLE and CLASS are given to bindList in init. The same class name is
    * POTVRDAVU_LISTA_CLASS in PotvrdaJezikVUFrame, so both frames link the same list window.
    */
   public final static String POTVRDAVU_LISTA_NAME     = "potvrdaVU_lista";
   public final static String POTVRDAVU_LISTA_TITLE    = "Potvrda na VU";
   public final static String POTVRDAVU_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.PotvrdaVUListaFrame";
   /**
    * Each looked-up record has NAME, TITLE, MENU and CLASS constants, which bindLookup receives in
    * title, name, menu, class order.
    */
   public final static String POTVRDA_NAME     = "potvrda";
   public final static String POTVRDA_TITLE    = "Potvrda";
   public final static String POTVRDA_MENU     = "Potvrda";
   public final static String POTVRDA_CLASS    = "isvu.app.standalone.gui.frame.basic.PotvrdaFrame";
   public final static String POTVRDA_LISTA_NAME     = "potvrda_lista";
   public final static String POTVRDA_LISTA_TITLE    = "Lista-Potvrda";
   public final static String POTVRDA_LISTA_MENU     = "Lista-Potvrda";
   public final static String POTVRDA_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.PotvrdaListaFrame";
   public final static String ORGJED_NAME     = "orgJed";
   public final static String ORGJED_TITLE    = "Ustrojstvena jedinica";
   public final static String ORGJED_MENU     = "Ustrojstvena jedinica";
   public final static String ORGJED_CLASS    = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
   public final static String ORGJED_LISTA_NAME     = "orgJed_lista";
   public final static String ORGJED_LISTA_TITLE    = "Lista-Ustrojstvena jedinica";
   public final static String ORGJED_LISTA_MENU     = "Lista-Ustrojstvena jedinica";
   public final static String ORGJED_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
   /**
    * The frame's only form, assigned in init and passed to each bindLookup call.
    */
   protected PotvrdaVUForm potvrdaVUForm;

   /**
    * Constructor.
    */
   public PotvrdaVUFrame() {
      super();

      //Setup help
      String helpIDString = "ID_potvrdaVU";
      // The help key is registered only after super() has finished building the frame.
      this.setHelpIDString(helpIDString); 
   }

   /**
    * Initialize the frame CLASSIC style.
    */
   protected void init() {
      // The form is assigned before the bindLookup calls, since each receives it; reordering would
      // pass null.
      potvrdaVUForm = new PotvrdaVUForm(this);
      addForm(potvrdaVUForm);
      addFrameComponent(potvrdaVUForm); // IMPORTANT
      bindList(PotvrdaVUFrame.POTVRDAVU_LISTA_NAME, PotvrdaVUFrame.POTVRDAVU_LISTA_TITLE, PotvrdaVUFrame.POTVRDAVU_LISTA_CLASS);
      // The arrays pair fields by position. potvrda links F.sifPotvrda to F.sifPotvrda, while
      // orgJed links this form's F.sifVU to F.sifOrgJed on the lookup side, so a lookup field need
      // not share its name.
      Object bfFkPotvrda[] = { "F.sifPotvrda" };
      Object bfPkPotvrda[] = { "F.sifPotvrda" };
      Object bfFkOrgJed[] = { "F.sifVU" };
      Object bfPkOrgJed[] = { "F.sifOrgJed" };
      // Each record is bound to a "Lookup free" window and a "Lookup grid" window that share the
      // same arrays, so a key change is made in the array once.
      bindLookup
        ( "Lookup free", PotvrdaVUFrame.POTVRDA_TITLE, PotvrdaVUFrame.POTVRDA_NAME, PotvrdaVUFrame.POTVRDA_MENU, PotvrdaVUFrame.POTVRDA_CLASS, potvrdaVUForm, bfFkPotvrda, bfPkPotvrda );
      bindLookup
        ( "Lookup grid", PotvrdaVUFrame.POTVRDA_LISTA_TITLE, PotvrdaVUFrame.POTVRDA_LISTA_NAME, PotvrdaVUFrame.POTVRDA_LISTA_MENU, PotvrdaVUFrame.POTVRDA_LISTA_CLASS, potvrdaVUForm, bfFkPotvrda, bfPkPotvrda );
      bindLookup
        ( "Lookup free", PotvrdaVUFrame.ORGJED_TITLE, PotvrdaVUFrame.ORGJED_NAME, PotvrdaVUFrame.ORGJED_MENU, PotvrdaVUFrame.ORGJED_CLASS, potvrdaVUForm, bfFkOrgJed, bfPkOrgJed );
      bindLookup
        ( "Lookup grid", PotvrdaVUFrame.ORGJED_LISTA_TITLE, PotvrdaVUFrame.ORGJED_LISTA_NAME, PotvrdaVUFrame.ORGJED_LISTA_MENU, PotvrdaVUFrame.ORGJED_LISTA_CLASS, potvrdaVUForm, bfFkOrgJed, bfPkOrgJed );
   }


} // public class PotvrdaVUFrame extends ClassicFormFrame

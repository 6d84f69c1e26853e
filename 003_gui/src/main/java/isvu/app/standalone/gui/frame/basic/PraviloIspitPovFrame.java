/*
 * Sets up the PraviloIspitPov window. init creates the PraviloIspitPovForm, registers it, and
 * links the PraviloIspitPovListaFrame list window. It then binds a single-record and a grid lookup
 * for orgJed, both pairing this form's F.sifVU with F.sifOrgJed on the lookup side.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloIspitPovForm;

/**
 * PraviloIspitPovFrame.java
 */

public class PraviloIspitPovFrame extends ClassicFormFrame {

   /**
    * The NAME, TITLE and CLASS of the list window go to bindList; the ORGJED constants go to
    * bindLookup in title, name, menu, class order.
    */
   public final static String PRAVILOISPITPOV_LISTA_NAME     = "praviloIspitPov_lista";
   public final static String PRAVILOISPITPOV_LISTA_TITLE    = "Lista-Pravilo za ispit pred povjerenstvom";
   public final static String PRAVILOISPITPOV_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.PraviloIspitPovListaFrame";
   public final static String ORGJED_NAME     = "orgJed";
   public final static String ORGJED_TITLE    = "Ustrojstvena jedinica";
   public final static String ORGJED_MENU     = "Ustrojstvena jedinica";
   public final static String ORGJED_CLASS    = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
   public final static String ORGJED_LISTA_NAME     = "orgJed_lista";
   public final static String ORGJED_LISTA_TITLE    = "Lista-Ustrojstvena jedinica";
   public final static String ORGJED_LISTA_MENU     = "Lista-Ustrojstvena jedinica";
   public final static String ORGJED_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
   /**
    * The frame's only form, assigned in init before it is handed to bindLookup.
    */
   protected PraviloIspitPovForm praviloIspitPovForm;

   /**
    * Constructor.
    */
   public PraviloIspitPovFrame() {
      super();
   }

   /**
    * Initialize the frame CLASSIC style.
    */
   protected void init() {
      // Assigned before the bindLookup calls, which receive this form; reversing the order would
      // pass null.
      praviloIspitPovForm = new PraviloIspitPovForm(this);
      addForm(praviloIspitPovForm);
      addFrameComponent(praviloIspitPovForm); // IMPORTANT
      bindList(PraviloIspitPovFrame.PRAVILOISPITPOV_LISTA_NAME, PraviloIspitPovFrame.PRAVILOISPITPOV_LISTA_TITLE, PraviloIspitPovFrame.PRAVILOISPITPOV_LISTA_CLASS);
      // Paired by position: this form's F.sifVU goes with the lookup form's F.sifOrgJed, so the
      // two names differ by design of these arrays.
      Object bfFkOrgJed[] = { "F.sifVU" };
      Object bfPkOrgJed[] = { "F.sifOrgJed" };
      // Both bindings share one pair of arrays, so a key change is made in one place.
      bindLookup
        ( "Lookup free", PraviloIspitPovFrame.ORGJED_TITLE, PraviloIspitPovFrame.ORGJED_NAME, PraviloIspitPovFrame.ORGJED_MENU, PraviloIspitPovFrame.ORGJED_CLASS, praviloIspitPovForm, bfFkOrgJed, bfPkOrgJed );
      bindLookup
        ( "Lookup grid", PraviloIspitPovFrame.ORGJED_LISTA_TITLE, PraviloIspitPovFrame.ORGJED_LISTA_NAME, PraviloIspitPovFrame.ORGJED_LISTA_MENU, PraviloIspitPovFrame.ORGJED_LISTA_CLASS, praviloIspitPovForm, bfFkOrgJed, bfPkOrgJed );
   }


} // public class PraviloIspitPovFrame extends ClassicFormFrame

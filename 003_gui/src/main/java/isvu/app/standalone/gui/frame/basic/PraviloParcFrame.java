/*
 * Sets up the PraviloParc window. init creates the PraviloParcForm, registers it, and links the
 * PraviloParcListaFrame list window. It then binds single-record and grid lookups for nasProgSmjer
 * and vrPraviloPrijenos, each through a pair of field-name arrays matched by position. The
 * constants carry each linked window's name, title, menu text and class.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloParcForm;

/**
 * PraviloParcFrame.java
 */

public class PraviloParcFrame extends ClassicFormFrame {

   /**
    * NAME, TITLE and CLASS of the list window, handed to bindList in init.
    */
   public final static String PRAVILOPARC_LISTA_NAME     = "praviloParc_lista";
   public final static String PRAVILOPARC_LISTA_TITLE    = "Lista-pravila za upis parcijale";
   public final static String PRAVILOPARC_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.PraviloParcListaFrame";
   /**
    * NAME, TITLE, MENU and CLASS of each looked-up record go to bindLookup in title, name, menu,
    * class order; the list variants use the _lista name and a separate class.
    */
   public final static String NASPROGSMJER_NAME     = "nasProgSmjer";
   public final static String NASPROGSMJER_TITLE    = "";
   public final static String NASPROGSMJER_MENU     = "";
   public final static String NASPROGSMJER_CLASS    = "isvu.app.standalone.gui.frame.basic.NasProgSmjerFrame";
   public final static String NASPROGSMJER_LISTA_NAME     = "nasProgSmjer_lista";
   public final static String NASPROGSMJER_LISTA_TITLE    = "Lista-";
   public final static String NASPROGSMJER_LISTA_MENU     = "Lista-";
   public final static String NASPROGSMJER_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.NasProgSmjerListaFrame";
   public final static String VRPRAVILOPRIJENOS_NAME     = "vrPraviloPrijenos";
   public final static String VRPRAVILOPRIJENOS_TITLE    = "";
   public final static String VRPRAVILOPRIJENOS_MENU     = "";
   public final static String VRPRAVILOPRIJENOS_CLASS    = "isvu.app.standalone.gui.frame.basic.VrPraviloPrijenosFrame";
   public final static String VRPRAVILOPRIJENOS_LISTA_NAME     = "vrPraviloPrijenos_lista";
   public final static String VRPRAVILOPRIJENOS_LISTA_TITLE    = "Lista-";
   public final static String VRPRAVILOPRIJENOS_LISTA_MENU     = "Lista-";
   public final static String VRPRAVILOPRIJENOS_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.VrPraviloPrijenosListaFrame";
   /**
    * The frame's only form, assigned in init before it is handed to each bindLookup call.
    */
   protected PraviloParcForm praviloParcForm;

   /**
    * Constructor.
    */
   public PraviloParcFrame() {
      super();
   }

   /**
    * Initialize the frame CLASSIC style.
    */
   protected void init() {
      // The form must be assigned before the bindLookup calls below, since each receives it;
      // binding first would pass null.
      praviloParcForm = new PraviloParcForm(this);
      addForm(praviloParcForm);
      addFrameComponent(praviloParcForm); // IMPORTANT
      bindList(PraviloParcFrame.PRAVILOPARC_LISTA_NAME, PraviloParcFrame.PRAVILOPARC_LISTA_TITLE, PraviloParcFrame.PRAVILOPARC_LISTA_CLASS);
      // For nasProgSmjer both sides use F.sifNasProgSmjer. For vrPraviloPrijenos, this form's
      // F.sifVrPravilo is paired by position with F.sifVrPraviloPrijenos on the lookup side, so
      // the names differ and a rename must follow the array, not the other field.
      Object bfFkNasProgSmjer[] = { "F.sifNasProgSmjer" };
      Object bfPkNasProgSmjer[] = { "F.sifNasProgSmjer" };
      Object bfFkVrPraviloPrijenos[] = { "F.sifVrPravilo" };
      Object bfPkVrPraviloPrijenos[] = { "F.sifVrPraviloPrijenos" };
      // Each record is bound to a "Lookup free" and a "Lookup grid" window that share the same
      // arrays, so a key change is made in the array once.
      bindLookup
        ( "Lookup free", PraviloParcFrame.NASPROGSMJER_TITLE, PraviloParcFrame.NASPROGSMJER_NAME, PraviloParcFrame.NASPROGSMJER_MENU, PraviloParcFrame.NASPROGSMJER_CLASS, praviloParcForm, bfFkNasProgSmjer, bfPkNasProgSmjer );
      bindLookup
        ( "Lookup grid", PraviloParcFrame.NASPROGSMJER_LISTA_TITLE, PraviloParcFrame.NASPROGSMJER_LISTA_NAME, PraviloParcFrame.NASPROGSMJER_LISTA_MENU, PraviloParcFrame.NASPROGSMJER_LISTA_CLASS, praviloParcForm, bfFkNasProgSmjer, bfPkNasProgSmjer );
      bindLookup
        ( "Lookup free", PraviloParcFrame.VRPRAVILOPRIJENOS_TITLE, PraviloParcFrame.VRPRAVILOPRIJENOS_NAME, PraviloParcFrame.VRPRAVILOPRIJENOS_MENU, PraviloParcFrame.VRPRAVILOPRIJENOS_CLASS, praviloParcForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos );
      bindLookup
        ( "Lookup grid", PraviloParcFrame.VRPRAVILOPRIJENOS_LISTA_TITLE, PraviloParcFrame.VRPRAVILOPRIJENOS_LISTA_NAME, PraviloParcFrame.VRPRAVILOPRIJENOS_LISTA_MENU, PraviloParcFrame.VRPRAVILOPRIJENOS_LISTA_CLASS, praviloParcForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos );
   }


} // public class PraviloParcFrame extends ClassicFormFrame

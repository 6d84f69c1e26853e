package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloParcijalaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * PraviloParcijalaGlavaListaFrame.java
 */

public class PraviloParcijalaGlavaListaFrame extends ClassicFormFrame {

   protected PraviloParcijalaGlavaListaForm praviloParcijalaGlavaListaForm;

   /**
    * Constructor.
    */
   public PraviloParcijalaGlavaListaFrame() {
      super();
   }

   /**
    * Initialize the frame CLASSIC style.
    */
   protected void init() {
      praviloParcijalaGlavaListaForm = new PraviloParcijalaGlavaListaForm(this);
      addForm(praviloParcijalaGlavaListaForm);
      // This registration is needed so that the preview can work on the form's current search
      // results.
      addFrameComponent(praviloParcijalaGlavaListaForm); // IMPORTANT
   }

   /**
    * Metoda s implementiranim postupkom za prikaz izvještaja nad trenutnim rezultatima pretraživanja.
    */
   public void preview() {
   	// The report is run over the current search results, titled for the header of the partial-exam
   	// rules.
   	IsvuGridFormReportPreview.preview(this, "Glava za pravila za parcijalu");
   }


} // public class PraviloParcijalaGlavaListaFrame extends ClassicFormFrame

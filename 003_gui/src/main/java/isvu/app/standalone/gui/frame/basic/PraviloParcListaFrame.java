package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloParcListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * PraviloParcListaFrame.java
 */

public class PraviloParcListaFrame extends ClassicFormFrame {

   protected PraviloParcListaForm praviloParcListaForm;

   /**
    * Constructor.
    */
   public PraviloParcListaFrame() {
      super();
   }

   /**
    * Initialize the frame CLASSIC style.
    */
   protected void init() {
      praviloParcListaForm = new PraviloParcListaForm(this);
      addForm(praviloParcListaForm);
      // This registration is needed so that the preview can work on the form's current search
      // results.
      addFrameComponent(praviloParcListaForm); // IMPORTANT
   }

   /**
    * Metoda s implementiranim postupkom za prikaz izvještaja nad trenutnim rezultatima pretraživanja.
    */
   public void preview() {
   	// The report is run over the current search results, titled for the rules for enrolling in
   	// partial exams.
   	IsvuGridFormReportPreview.preview(this, "pravila za upis parcijale");
   }


} // public class PraviloParcListaFrame extends ClassicFormFrame

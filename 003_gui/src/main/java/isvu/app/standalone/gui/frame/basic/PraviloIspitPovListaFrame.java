package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloIspitPovListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * PraviloIspitPovListaFrame.java
 */

public class PraviloIspitPovListaFrame extends ClassicFormFrame {

   protected PraviloIspitPovListaForm praviloIspitPovListaForm;

   /**
    * Constructor.
    */
   public PraviloIspitPovListaFrame() {
      super();
   }

   /**
    * Initialize the frame CLASSIC style.
    */
   protected void init() {
      praviloIspitPovListaForm = new PraviloIspitPovListaForm(this);
      addForm(praviloIspitPovListaForm);
      // This registration is needed so that the preview can work on the form's current search
      // results.
      addFrameComponent(praviloIspitPovListaForm); // IMPORTANT
   }

   /**
    * Metoda s implementiranim postupkom za prikaz izvještaja nad trenutnim rezultatima pretraživanja.
    */
   public void preview() {
   	// The report is run over the current search results, titled for the rule on exams taken before
   	// a committee.
   	IsvuGridFormReportPreview.preview(this, "Pravilo za ispit pred povjerenstvom");
   }


} // public class PraviloIspitPovListaFrame extends ClassicFormFrame

/*
 * Shows the rules for an exam before a committee as one grid form that fills the whole frame; init
 * creates, registers and places that form, and preview prints the frame under the fixed title
 * "Pravila za ispit pred povjerenstvom".
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.PraviloIspitPovListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloIspitPovListaFrame extends ClassicFormFrame {

    /** Definicije formulara */
    protected PraviloIspitPovListaForm praviloIspitPovListaForm;


    protected void init() {
        /// 1. kreiranje instanci formulara
        praviloIspitPovListaForm = new PraviloIspitPovListaForm(this);

        /// 3. adding forms
        addForm(praviloIspitPovListaForm);

        /// 4. postavke GUI-ja
        addFrameComponent(praviloIspitPovListaForm);


    }
    public void preview() {
               IsvuGridFormReportPreview.preview(this, "Pravila za ispit pred povjerenstvom");
           }
}

/*
 * Master-detail frame for templates sent by mail, with the template form on top and its text form
 * below, linked on F.sifPredlozakPoruka. Multi-form QBE is switched on so that querying spans both
 * forms, and the list node opens PredlozakPorukaListaFrame.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.koordinator.PredlozakPorukaForm;
import isvu.app.standalone.gui.form.koordinator.TekstPredlozakPorukaForm;

public class PredlozakPorukaMDFrame extends ClassicFormFrame {

	//  Nodovi
	public static final String PREDLOZAKPORUKA_LISTA_NAME = "predlozakPoruka_lista";
	public static final String PREDLOZAKPORUKA_LISTA_TITLE = "Lista-Predložak za poruke koje se šalju mailom";
	public static final String PREDLOZAKPORUKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.PredlozakPorukaListaFrame";
	
	//  Forme
	protected PredlozakPorukaForm predlozakPorukaForm;
	protected TekstPredlozakPorukaForm tekstPredlozakPorukaForm;

  //  Metode

	protected void init(){
		predlozakPorukaForm = new PredlozakPorukaForm(this);
    tekstPredlozakPorukaForm = new TekstPredlozakPorukaForm(this, "Tekst predloška");

		addForm(predlozakPorukaForm);
    addForm(tekstPredlozakPorukaForm);
    //  Splitanje MD forme
    SplitFrameContainer splitContainer = new SplitFrameContainer();
    splitContainer.addTopFrameComponent(predlozakPorukaForm);
    splitContainer.addBottomFrameComponent(tekstPredlozakPorukaForm);
    addFrameComponent(splitContainer);

    // One key name serves as both the master key and the detail key, so text rows follow the
    // selected template.
    Object[] sifPredlozakPorukaFields = {"F.sifPredlozakPoruka"};
		bindMDForms(predlozakPorukaForm, tekstPredlozakPorukaForm, sifPredlozakPorukaFields,
								sifPredlozakPorukaFields);

    //  Omogući multiformni QBE
    tekstPredlozakPorukaForm.setMultiFormQueryEnabled(true);
    predlozakPorukaForm.addMultiformQbeConnection(tekstPredlozakPorukaForm, "/tekstPredlozakPoruka/predlozakPoruka");

		bindList(PREDLOZAKPORUKA_LISTA_NAME, PREDLOZAKPORUKA_LISTA_TITLE, PREDLOZAKPORUKA_LISTA_CLASS);

	}
}

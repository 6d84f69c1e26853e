/*
 * List form over VrNagradaVUMLWrapper that fetches the wrapper and orgJed.nazOrgJed and sorts by
 * sifVU, sifVrNagrada and nazML_0. It shows F.sifVU, the name and F.sifVrNagrada, followed by the
 * ML fields. The ML lists come from the single name opisVrNagrada, and every ML label gets a
 * Naziv- prefix.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.VrNagradaVUMLWrapper;

import java.util.List;

public class VrNagradaVUMLListaForm extends MLListaForm {
    protected VrNagradaVUMLWrapper vrNagradaVU;

    public VrNagradaVUMLListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        // Runs after setDefaultFormFields has bound F.orgJedNazOrgJed to orgJed.nazOrgJed and
        // before addToForm; orgJed is the only name passed.
        getWrapper().detachAllBelow(new String[]{"orgJed"});
        addToForm();
    }    

	public void setDefaultWrapper() {
	    setWrapper(this.vrNagradaVU = new VrNagradaVUMLWrapper());
	    
        setFetchFields(
                new Object[] {
                        this.vrNagradaVU,
                        this.vrNagradaVU.orgJed.nazOrgJed
                    }
                );
	    wrapper.setOrderBy(new WrapperField[]{this.vrNagradaVU.sifVU, this.vrNagradaVU.sifVrNagrada, this.vrNagradaVU.nazML_0});
	    
	}
	

    public void setDefaultFormFields() {

        // Default field length, set before definirajMLListe is called.
        setDefaultFormFieldLength(30);
        // Passes only opisVrNagrada, unlike the no-argument call in VrNagradaVUMLForm.
        definirajMLListe(new String[]{"opisVrNagrada"});

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, this.vrNagradaVU.sifVU);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 42, this);
        addFormField(orgJedNazOrgJedFF, this.vrNagradaVU.orgJed.nazOrgJed);

        FormField sifVrNagradaFF = new TextFormField("F.sifVrNagrada", "Šifra", "", 4, this);
        addFormField(sifVrNagradaFF, this.vrNagradaVU.sifVrNagrada);
        
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        
        for(int i=0;i<this.ffieldsML.size();i++) {
        	FormField otherLangFF = (FormField)this.ffieldsML.get(i);
			// Prefixes the existing label: a label reading X becomes Naziv-X.
			otherLangFF.getPreLabel().setText("Naziv-"+otherLangFF.getPreLabel().getText());
        	WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
            addFormField(otherLangFF, otherLangWf);
        }
        
    }                
}

/*
 * Lists exam-record headers in a grid, binding the institution code, institution name and exam
 * date. When it is prepared as the list for a parent query form, it switches that form's
 * SpecQBEManager into list mode, so the parent's query selects only the key columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.QBEManager;

import isvu.db.wrapper.basic.EvidPIspitGlavaWrapper;

public class EvidPIspitGlavaListaForm extends GridForm {

	protected EvidPIspitGlavaWrapper evidPIspitGlava;

	public EvidPIspitGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}


        public void setDefaultWrapper(){
          setWrapper(evidPIspitGlava = new EvidPIspitGlavaWrapper());
		  evidPIspitGlava.setDefaultOrderBy();
		  // The fetch list adds the institution name, which the nazVU field is bound to.
		  setFetchFields(new Object[] {evidPIspitGlava, evidPIspitGlava.orgJed.nazOrgJed});
        }

	public void setDefaultFormFields() {
          FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
          addFormField(sifVUFF, evidPIspitGlava.sifVU);

          FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 35, this);
          addFormField(nazVUFF, evidPIspitGlava.orgJed.nazOrgJed);

          FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
          addFormField(datumRokFF, evidPIspitGlava.datumRok);
	}

        // dok se lista priprema, upit roditeljske forme radi u nacinu za listu
        @Override
        protected void setupListForm(ClassicForm parentForm){
          QBEManager qbeManager = parentForm.getWrapper().getQBEManager();
          // Only a parent that uses EvidPIspitGlavaForm's manager is switched. Any other manager
          // is passed to super untouched.
          if (qbeManager instanceof EvidPIspitGlavaForm.SpecQBEManager ){
            ((EvidPIspitGlavaForm.SpecQBEManager)qbeManager).setList(true);
          }
          super.setupListForm(parentForm);
          // Reset after setup so the parent's later queries select full rows again.
          if (qbeManager instanceof EvidPIspitGlavaForm.SpecQBEManager ){
            ((EvidPIspitGlavaForm.SpecQBEManager)qbeManager).setList(false);
          }

      }

}

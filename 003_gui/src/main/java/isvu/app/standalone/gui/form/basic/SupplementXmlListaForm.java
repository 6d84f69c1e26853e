/*
 * Lists SupplementXmlWrapper rows in a grid by their codes and joined names, without the xml
 * column that SupplementXmlForm edits. The constructor calls setDefaultWrapper first because
 * setDefaultFormFields binds through supplementXml, which is null until then, and addToForm comes
 * last. Rows follow the wrapper's default order, and the same attach pattern as in the free form
 * reaches the joined smjer, orgJed, genOrgJed and jezik rows.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.SupplementXmlWrapper;

public class SupplementXmlListaForm extends GridForm {

	protected SupplementXmlWrapper supplementXml;
	
	public SupplementXmlListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/supplementXml|/supplementXml/smjer/orgJed/genOrgJed|/supplementXml/jezik|/supplementXml/smjer");
		
		setWrapper(supplementXml = new SupplementXmlWrapper(rwec));
		
		supplementXml.setDefaultOrderBy();
		// The wrapper plus the four joined name fields bound in setDefaultFormFields; the codes
		// sifVU, sifSmjer and oznJezik are not listed separately because they belong to the
		// wrapper row itself.
		setFetchFields(new Object[] {
				supplementXml,
				supplementXml.smjer.nazSmjer,
				supplementXml.smjer.orgJed.nazOrgJed,
				supplementXml.smjer.orgJed.genOrgJed.nazOrgJed,
				supplementXml.jezik.nazJezik
				});
		
	}

	@Override
	public void setDefaultFormFields() {

		FormField sifVUFF, nazVUFF, orgJedNazGenOrgJedFF;
		FormField sifSmjerFF, nazSmjerFF;
		FormField oznJezikFF, jezikNazJezikFF;
		
		addFormField(
				sifVUFF = new TextFormField(
						"F.sifVU", "Visoko učilište", "", 5, this),
				supplementXml.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		addFormField(
				nazVUFF = new TextFormField(
						"F.nazVU", "", "", 30, this),
				supplementXml.smjer.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		
		addFormField(
				orgJedNazGenOrgJedFF = new TextFormField(
						"F.orgJedNazGenOrgJed", "Naslijeđeni naziv", "", 30, this),
						supplementXml.smjer.orgJed.genOrgJed.nazOrgJed);
		
		addFormField(
				sifSmjerFF = new TextFormField(
						"F.sifSmjer", "Smjer", "", 2, this),
				supplementXml.sifSmjer);
		sifSmjerFF.setDefaultToolTip("Šifra");
		
		addFormField(
				nazSmjerFF = new TextFormField(
						"F.nazSmjer", "", "", 15, this),
				supplementXml.smjer.nazSmjer);
		
		addFormField(
				oznJezikFF = new TextFormField(
						"F.oznJezik", "Jezik", "", 2, this),
				supplementXml.oznJezik);
		
		addFormField(
				jezikNazJezikFF = new TextFormField(
						"F.jezikNazJezik", "", "", 30, this),
				supplementXml.jezik.nazJezik);
	}
}

/*
 * Builds a grid list of semester enrollment rows for an enrolled year, showing only rows whose
 * rbrElUstNastUpis is set. The rows are joined to upisGodine, and to izvorFinVU for the
 * funding-source description. The constructor configures the wrapper (attach pattern, predefined
 * WHERE, ordering, fetch list) before binding fields to its columns and calling addToForm. Insert
 * and delete are refused in isActionPermittedMD, and beforeUpdateRow is overridden with an empty
 * body.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.UpisGodineRbrElUstNastPDSWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UpisGodineRbrElUstNastPDSListaForm extends GridForm {

	protected UpisGodineRbrElUstNastPDSWrapper upisGodineRbrElUstNastPDS;
	
	/**
	 * default constructor
	 * @param frame
	 */
	public UpisGodineRbrElUstNastPDSListaForm(FormFrame frame) {
		this(frame, null);
	}
	
	public UpisGodineRbrElUstNastPDSListaForm(FormFrame frame, String title) {
		super(frame, title);
		// setDefaultFormFields reads columns from upisGodineRbrElUstNastPDS, so the wrapper has to
		// exist first; addToForm then lays out the registered fields.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		//TO SET = attach
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two relations, separated by |: upisGodine and izvorFinVU. izvorFinVU is attached and
		// fetched because opisIzvorFinFF reads izvorFinVU.opisIzvorFin.
		rwec.setAttachPattern("/upisGodineRbrElUstNastPDS/upisGodine|/upisGodineRbrElUstNastPDS/izvorFinVU");
		setWrapper(upisGodineRbrElUstNastPDS = new UpisGodineRbrElUstNastPDSWrapper(rwec));
		//predefined where part
		upisGodineRbrElUstNastPDS.getQBEManager().setPredefinedWherePart(" upisGodineRbrElUstNastPDS.rbrElUstNastUpis IS NOT NULL ");
		//ORDER BY
		wrapper.setOrderBy(new WrapperField[] {upisGodineRbrElUstNastPDS.rbrElUstNast});
		//FETCH
		setFetchFields(
				new Object[] {
						upisGodineRbrElUstNastPDS,
						upisGodineRbrElUstNastPDS.upisGodine,
						upisGodineRbrElUstNastPDS.izvorFinVU 
				});
	}
		
	public void setDefaultFormFields() {
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, upisGodineRbrElUstNastPDS.sifUpGod, false);
		
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "", "", 4, this);
		addFormField(oznElUstNastFF, upisGodineRbrElUstNastPDS.oznElUstNast, false, true);
		oznElUstNastFF.setUserDefinedReportLongName("Semestar");
		
		// Codes and captions pair by index: "1" is Zimski and "2" is Ljetni, with "1" preselected.
		String[] values = new String[] {"1", "2"};
		String[] displayValues = new String[] {"Zimski", "Ljetni"};
		addFormField(
			ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.rbrElUstNast", "Semestar", "", 6, values, displayValues, "1", false, this), 
					upisGodineRbrElUstNastPDS.rbrElUstNast);
		
		FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Upisani semestar", "", 4, this);
		addFormField(rbrElUstNastUpisFF, upisGodineRbrElUstNastPDS.rbrElUstNastUpis);
		// The enrolled semester is shown and bound to its column, but is switched off for update.
		rbrElUstNastUpisFF.setUpdateEnabled(false);
		
		//zastavice
		String[] valuesDaNe = new String[] {"D", "N"};
		String[] displayValuesDaNe = new String[] {"Da", "Ne"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, upisGodineRbrElUstNastPDS.sifVU, true, true);
		FormField sifIzvorFinFF = new TextFormField("F.sifIzvorFin", "Izvor financiranja", "", 4, this);
		addFormField(sifIzvorFinFF, upisGodineRbrElUstNastPDS.sifIzvorFin);
		FormField opisIzvorFinFF = new TextFormField("F.opisIzvorFin", "Opis izvora financiranja", "", 20, this);
		// Bound through the izvorFinVU relation rather than to a column of this row, so it shows
		// the joined funding-source description.
		addFormField(opisIzvorFinFF, upisGodineRbrElUstNastPDS.izvorFinVU.opisIzvorFin);

		// Version 1 uses a plain Da/Ne combo, and other versions add icons paired by index with
		// "D" and "N", defaulting to "N". The report long name is "Obavio sve" in both branches,
		// so the report heading does not depend on the version.
		if (GUIApplicationContext.getGuiVersion()==1)
        {
	        FormField obavioSveFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.obavioSve", "Obavio sve upis semestra", "", 2, valuesDaNe, displayValuesDaNe, "N", false, this); 
	        addFormField(obavioSveFF, upisGodineRbrElUstNastPDS.obavioSve);
	        obavioSveFF.setUserDefinedReportLongName("Obavio sve");
        }
        else
        {
	        FormField obavioSveFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.obavioSve", "Obavio sve za upis semestra", "", 3, valuesDaNe, displayValuesDaNe, 
					new Icon[] { yesIcon, noIcon},
					"N", false, false, this); 
	        addFormField(obavioSveFF, upisGodineRbrElUstNastPDS.obavioSve);
	        obavioSveFF.setUserDefinedReportLongName("Obavio sve");
        }

		FormField datUpisFF = new TextFormField("F.datUpis", "Datum upisa semestra", "", 7, this);
		addFormField(datUpisFF, upisGodineRbrElUstNastPDS.datUpis);
		FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 60, this);
		addFormField(komentarFF, upisGodineRbrElUstNastPDS.komentar);	
	}
	
	@Override
	protected boolean isActionPermittedMD(String action) {
		// Exact caption match blocks insert and delete; every other action is decided by the
		// superclass.
		if(action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}
	
	/**
	 * The empty body without a super call means this form does nothing before a row update, in
	 * place of whatever GridForm would run there.
	 */
	@Override
	protected void beforeUpdateRow() {
	}
	
}

/*
 * A single-record header form over `GranicaBodSmjerGlavaWrapper` showing the institution code and
 * name, an academic year pair, a semester number and a D/N locked flag. It only queries and
 * browses, since insert, update and delete are refused at root level. `beforeQuery` prefills the
 * institution from `Globals.temUstanova` and moves focus to the academic year. After every query
 * and every move, the form calls the stored procedure `createGranicaBodSmjerTemp` with the
 * displayed institution, year and semester, provided all three are non-null.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.GranicaBodSmjerGlavaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma granica za bodove smjerova
 * 
 */
public class GranicaBodSmjerGlavaForm extends FreeForm {

	protected GranicaBodSmjerGlavaWrapper granicaBodSmjerGlava;

	public GranicaBodSmjerGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The detach pattern names the paths beneath `orgJed`. The code still binds
		// `orgJed.nazOrgJed` for the institution name.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/granicaBodSmjerGlava/orgJed/*");
		setWrapper(granicaBodSmjerGlava = new GranicaBodSmjerGlavaWrapper(rwec));

		granicaBodSmjerGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

		// visoko uciliste
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, (WrapperField) granicaBodSmjerGlava.sifVU);
		sifVUFF.setUserDefinedReportLongName("Visoko učilište");

		// naziv visokog uciliste
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 20, this);
		addFormField(nazVUFF, (WrapperField) granicaBodSmjerGlava.orgJed.nazOrgJed);
		simpleLayoutAddNewline();
		nazVUFF.setUserDefinedReportLongName("Naziv");

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, (WrapperField) granicaBodSmjerGlava.akGodina);
		akGodinaFF.setUserDefinedReportLongName("Akademska godina");

		// akademska godina
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, (WrapperField) granicaBodSmjerGlava.akGodina2);
		akGodina2FF.setUserDefinedReportLongName("/");

		// rbr elementa ustrojstvene nastavne jedinice
		FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 3, this);
		addFormField(rbrElUstNastUpisFF, (WrapperField) granicaBodSmjerGlava.rbrElUstNastUpis);
		rbrElUstNastUpisFF.setUserDefinedReportLongName("Semestar");
		simpleLayoutAddNewline();

		// The field stores D or N and shows Da or Ne, defaulting to N. `values` and
		// `displayValues` (and, in the second branch, the icons) are paired by index.
		String[] values = {"D", "N" };
		String[] displayValues = { "Da", "Ne" };

		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// GUI version 1 gets a plain combo box with string size 2; any other version adds
		// accept/error icons and uses size 3. Both branches bind `oznZakljucan` with the same flag
		// and disable input, so the lock flag is only displayed here.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField oznZakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljucan",
					"Pravila za upis predmeta iz semestra zaključana", "", 2, // stringSize
					values, // values
					displayValues, // displayValues
					"N", // defaultValue
					false, // editable
					this);

			addFormField(oznZakljucanFF, granicaBodSmjerGlava.oznZakljucan, true);
			oznZakljucanFF.setInputEnabled(false);
		} else {
			FormField oznZakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljucan",
					"Pravila za upis predmeta iz semestra zaključana", "", 3, // stringSize
					values, // values
					displayValues, // displayValues
					new Icon[] { yesIcon, noIcon }, // displayIcons
					"N", // defaultValue
					false, // enableCaret
					false, // editable
					this);
			addFormField(oznZakljucanFF, granicaBodSmjerGlava.oznZakljucan, true);
			oznZakljucanFF.setInputEnabled(false);
		}

	}

	/**
	 * Blocking edit, delete and insert leaves this root form able only to query and move between
	 * records.
	 */
	@Override
	public boolean isActionPermittedRoot(String action) {
		// generalna pravila za root nivo
		if (action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)") || action.equals("Unesi (F8)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}

	/**
	 * The institution code and name are filled from the globally chosen institution before query
	 * input, leaving the academic year for the user to enter.
	 */
	@Override
	public void beforeQuery() {

		// postavljanje visokog uciliista
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);

		// postavljanje naziva visokog uciliista
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);

		// focus na akademsku godinu
		moveFocus(getFormField("F.akGodina"));
	}

	/**
	 * The procedure call is built from the quoted, formatted values of the three fields. If any of
	 * them is null, for example when no record is shown, nothing runs. An SQL error goes to the
	 * status line instead of being thrown.
	 */
	protected void createGranicaBodSmjerTemp() {
		try {
			WrapperField sifVU = getFormField("F.sifVU").getWrapperField();
			WrapperField akGodina = getFormField("F.akGodina").getWrapperField();
			WrapperField rbrElUstNastUpis = getFormField("F.rbrElUstNastUpis").getWrapperField();

			if (!sifVU.isNull() && !akGodina.isNull() && !rbrElUstNastUpis.isNull()) {
				String upit = "EXECUTE PROCEDURE createGranicaBodSmjerTemp(" + sifVU.getQuotedFormatted() + ", " + akGodina.getQuotedFormatted() + ", "
				+ rbrElUstNastUpis.getQuotedFormatted() + ");";

				DbStatement.executeUpdateAndRelease(upit);
			}
		} catch (SQLException e) {
			setMessage(e);
		}
	}

	/**
	 * Running the procedure after both queries and moves keeps its result tied to the header row
	 * currently displayed.
	 */
	protected void afterQuery() {
		createGranicaBodSmjerTemp();
	}

	@Override
	protected void afterMove() {
		createGranicaBodSmjerTemp();
	}

}

/*
 * Builds an editing form for a course-in-academic-year row of PredAkGodWrapper. It binds text
 * fields for codes, comment, URL and year, and yes/no combo boxes for three flags. The combo boxes
 * share one pair of arrays that maps stored D/N to displayed Da/Ne.
 * GUIApplicationContext.getGuiVersion() picks the factory overload: version 1 gets the plain one,
 * and any other version gets the one with icons. The constructor must create the wrapper before
 * the fields bind to it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredAkGodWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PredAkGodForm extends FreeForm {

	protected PredAkGodWrapper predAkGod;

	public PredAkGodForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}

    public void setDefaultWrapper() {
		setWrapper(predAkGod = new PredAkGodWrapper());
		predAkGod.setDefaultOrderBy();
	}

    public void setDefaultFormFields() {

        // Both icons are loaded on every build, although only the non-version-1 branches use them,
        // indexed in the same order as values: accept for D, error for N.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // uses ComboBoxFormField
		// ----------------------

		String values[]={"D", "N"};
		// Parallel to values by index, so D is displayed as Da and N as Ne; the Icon arrays below
		// follow the same order.
		String displayValues[];
        displayValues = new String[]{ "Da", "Ne"};

        FormField sifPredFF = new TextFormField("F.sifPred",
                       "Šifra predmeta",
                       "",
                       5,
                       this);
        addFormField(sifPredFF,predAkGod.sifPred);
        simpleLayoutAddNewline();

        FormField predKratPredFF = new TextFormField("F.predKratPred",
                       "Kratica predmeta",
                       "",
                       8,
                       this);
        // Most fields bind to columns of the nested pred wrapper, so predAkGod.pred must exist
        // after the wrapper is constructed.
        addFormField(predKratPredFF,predAkGod.pred.kratPred);
       simpleLayoutAddNewline();

        FormField predSifVUFF = new TextFormField("F.predSifVU",
                       "Visoko učilište",
                       "",
                       5,
                       this);
        addFormField(predSifVUFF,predAkGod.pred.sifVU);
       simpleLayoutAddNewline();

        FormField predUlaziProsjekFF;
        // Version 1 passes 2 as the numeric argument and no icons; the other branch passes 3, the
        // icon array and one extra false. Both default to D.
        if (GUIApplicationContext.getGuiVersion()==1) {
               predUlaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.predUlaziProsjek",
                    "Ulazi u prosjek",
                    "",
                    2,
                    values,
                    displayValues,"D",false,this);
        } else {
            predUlaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.predUlaziProsjek",
                    "Ulazi u prosjek",
                    "",
                    3,
                    values,
                    displayValues,
                    new Icon[] {yesIcon,noIcon},
                    "D",
                    false,false,this);
         }

		// Binds to pred.ulaziProsjek whichever branch built the field, since both produce a
		// FormField.
		addFormField(predUlaziProsjekFF,predAkGod.pred.ulaziProsjek);
        simpleLayoutAddNewline();
        // uses ComboBoxFormField
        // ---------------------

        FormField predPolazeSeFF;
        if (GUIApplicationContext.getGuiVersion()==1) {
           // Same split as for the average flag, again defaulting to D.
           predPolazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.predPolazeSe", "Polaže se", "", 2, values, displayValues, "D", false, this);
        } else {
           predPolazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.predPolazeSe",
                  "Polaže se",
                  "",
                  3,
                  values,
                  displayValues,
                  new Icon[] {yesIcon,noIcon},
                  "D",
                  false,false, this);
        }

        addFormField(predPolazeSeFF,predAkGod.pred.polazeSe);
        simpleLayoutAddNewline();

        // text-field form-field
        // ---------------------

        FormField predKomentarPredFF = new TextFormField("F.predKomentarPred",
                       "Komentar",
                       "",
                       30,
                       this);
        addFormField(predKomentarPredFF,predAkGod.pred.komentarPred);
       simpleLayoutAddNewline();


        // text-field form-field
        // ---------------------

        FormField predUrlPredFF = new TextFormField("F.predUrlPred",
                       "URL komponente",
                       "",
                       30,
                       this);
        addFormField(predUrlPredFF,predAkGod.pred.urlPred);
       simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina",
                       "Akademska godina",
                       "",
                       5,
                       this);
        // Academic year and the flag after it are columns of predAkGod itself, not of pred.
        addFormField(akGodinaFF,predAkGod.akGodina);
       simpleLayoutAddNewline();


        // Unlike the two flags above, this one defaults to N in both branches.
        FormField deaktivacijaOslobFF;
        if (GUIApplicationContext.getGuiVersion()==1) {
            deaktivacijaOslobFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.deaktivacijaOslob",
                      "Deaktivacija oslobođenja",
                      "",
                      2,
                      values,
                      displayValues, "N",
                      false, this);
        } else {
            deaktivacijaOslobFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.deaktivacijaOslob",
                    "Deaktivacija oslobođenja",
                      "",
                      3,
                      values,
                      displayValues,
                      new Icon[] {yesIcon,noIcon},
                      "N",
                      false,false,
                      this);
        }

        addFormField(deaktivacijaOslobFF,predAkGod.deaktivacijaOslob);
        // Set after addFormField; the tooltip gives the longer wording that the field's label
        // shortens.
        deaktivacijaOslobFF.setDefaultToolTip("Deaktivacija oslobođenja na studomatu");
       simpleLayoutAddNewline();

	}
}

/*
 * Opens a list frame for students and their assigned thesis topics and wires it to seven lookups:
 * institution, study-structure element, students (single and list), teachers (single and list) and
 * topics. init builds the one form and registers it both through addForm and as the frame's
 * visible component. It then binds every lookup to that same form, using key field arrays declared
 * locally. preview sends the frame to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.DiplStudIzborTemaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Prozor s listom studenata s dodijeljenim podrucjima zavrsetka kolegija
 */

public class DiplStudIzborTemaListaFrame
	extends ClassicFormFrame
{

    
        /**
         * Each lookup is described by four constants, read together by bindLookup in init: the
         * menu caption, the child frame's name, its window title and the fully qualified class of
         * the frame to open.
         */
        public static final String ORGJED_LISTA_NAME = "userVU_lista";
        public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
        public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
        public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

        public static final String SMJER_LISTA_NAME = "smjer_lista";
        public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
        public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
        public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

        public static final String STUDVU_NAME = "studDipl";
        public static final String STUDVU_TITLE = "Studenti za ankete";
        public static final String STUDVU_MENU = "Studenti za ankete";
        public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudIzborGlavaFrame";

        /**
         * This name differs from STUDVU_NAME, so a child opened through either lookup can be told
         * apart by name alone.
         */
        public static final String STUDVULISTA_NAME = "studDipl_lista";
        public static final String STUDVULISTA_TITLE = "Studenti za ankete - lista";
        public static final String STUDVULISTA_MENU = "Studenti za ankete - lista";
        public static final String STUDVULISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudIzborGlavaListaFrame";

        public static final String VOSOBAUSTPUB_NAME = "vOsobaUstPub";
        public static final String VOSOBAUSTPUB_TITLE = "Osoba - nastavnik";
        public static final String VOSOBAUSTPUB_MENU = "Osoba - nastavnik";
        public static final String VOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

        public static final String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
        public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista osoba nastavnika";
        public static final String VOSOBAUSTPUB_LISTA_MENU = "Lista osoba nastavnika";
        public static final String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

        public static final String DIPLTEMA_LISTA_NAME = "diplTema_lista";
        public static final String DIPLTEMA_LISTA_TITLE = "Popis tema";
        public static final String DIPLTEMA_LISTA_MENU = "Popis tema";
        public static final String DIPLTEMA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.diplTemaFrame";
    
	/**
	 * The single form of this frame; it stays null until init runs, and every lookup below is
	 * bound to this instance.
	 */
	protected DiplStudIzborTemaListaForm diplStudIzborTemaListaForm;
	
	protected void init()
	{
		diplStudIzborTemaListaForm = new DiplStudIzborTemaListaForm(this);
		
		// The form must exist before this point, because addForm, addFrameComponent and all seven
		// bindLookup calls take this reference.
		addForm(diplStudIzborTemaListaForm);

		addFrameComponent(diplStudIzborTemaListaForm);
		
                        // Key arrays come in pairs, and entries at the same index line up: F.sifVU
                        // on this form matches F.sifOrgJed in the institution lookup.
                        Object[] bfFkOrgJed = {"F.sifVU"};
                        Object[] bfPkOrgJed = {"F.sifOrgJed"};

                        Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
                        Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};

                        // The student key has four parts, and the same pair of arrays is reused
                        // for both the single-record and the list student lookups.
                        Object[] bfFkStudVU = {"F.sifVU", "F.sifSmjer", "F.akGodina", "F.JMBAG"};
                        Object[] bfPkStudVU = {"F.sifVU", "F.sifSmjer", "F.akGodina", "F.JMBAG"};
                        
                        // Only F.JMBAG, one of the four student key fields, goes into the extra
                        // field list, and only the two student lookups receive such a list here.
                        Object[] bfFkSensitiveStudVU = {"F.JMBAG"};
                        
                        Object[] bfFkVOsobaUstUPub = {"F.oznOsoba"};
                        Object[] bfPkVOsobaUstUPub = {"F.oznOsoba"};
                        
                        // The topic key shares F.oznOsoba with the teacher lookups and F.sifVU and
                        // F.akGodina with the student key.
                        Object[] bfFkDiplTema = {"F.oznOsoba", "F.sifVU", "F.akGodina", "F.rbrTema"};
                        Object[] bfPkDiplTema = {"F.oznOsoba", "F.sifVU", "F.akGodina", "F.rbrTema"};


		// The first argument is either "Lookup free" or "Lookup grid": the institution list and
		// the student and single-teacher lookups are bound as free, while the study-element,
		// teacher-list and topic lookups use grid.
		bindLookup("Lookup free",  ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, diplStudIzborTemaListaForm, bfFkOrgJed, bfPkOrgJed);

		bindLookup("Lookup grid",  SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS, diplStudIzborTemaListaForm, bfFkSmjer, bfPkSmjer);
		
                bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS, diplStudIzborTemaListaForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);

                bindLookup("Lookup free", STUDVULISTA_MENU, STUDVULISTA_NAME, STUDVULISTA_TITLE, STUDVULISTA_CLASS, diplStudIzborTemaListaForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);

                bindLookup("Lookup free", VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_NAME, VOSOBAUSTPUB_TITLE, VOSOBAUSTPUB_CLASS, diplStudIzborTemaListaForm, bfFkVOsobaUstUPub, bfPkVOsobaUstUPub);
                
                bindLookup("Lookup grid", VOSOBAUSTPUB_LISTA_MENU, VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_CLASS, diplStudIzborTemaListaForm, bfFkVOsobaUstUPub, bfPkVOsobaUstUPub);

                bindLookup("Lookup grid",  DIPLTEMA_LISTA_MENU, DIPLTEMA_LISTA_NAME, DIPLTEMA_LISTA_TITLE, DIPLTEMA_LISTA_CLASS, diplStudIzborTemaListaForm, bfFkDiplTema, bfPkDiplTema);

}

/**
 * Delegates to the shared grid report preview with this frame as the source, with no local
 * preparation before the call.
 */
public void preview() {
  IsvuGridFormReportPreview.preview(this, "");
}

}

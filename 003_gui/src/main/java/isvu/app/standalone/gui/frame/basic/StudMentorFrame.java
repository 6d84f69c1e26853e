/*
 * Builds the edit window for choosing mentors for students. The window holds one StudMentorForm,
 * links it to a list window, and binds five lookup targets. Each target gets a single-record
 * lookup and a list lookup. The static constants supply the name, title, menu text and frame class
 * name that init hands to bindList and bindLookup. The nested Object arrays name the form fields
 * that feed each lookup and the key fields they are matched against.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudMentorForm;

public class StudMentorFrame extends ClassicFormFrame {
/**
 * Name, title and class of the list frame passed to bindList. The class is given as a fully
 * qualified string, so renaming or moving that class is not caught by the compiler.
 */
public static final String STUDMENTOR_LISTA_NAME = "studMentor_lista";
public static final String STUDMENTOR_LISTA_TITLE = "Lista-Biranje mentora za studente";
public static final String STUDMENTOR_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudMentorListaFrame";
/**
 * Each lookup target has four constants for its single-record frame (NAME, TITLE, MENU, CLASS) and
 * four for its _LISTA frame. Here the plain titles and menus are empty, so every list title and
 * menu is the bare prefix "Lista-".
 */
public static final String ORGJED_NAME = "orgJed";
public static final String ORGJED_TITLE = "";
public static final String ORGJED_MENU = "";
public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
public static final String ORGJED_LISTA_NAME = "orgJed_lista";
public static final String ORGJED_LISTA_TITLE = "Lista-";
public static final String ORGJED_LISTA_MENU = "Lista-";
public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
public static final String SMJER_NAME = "smjer";
public static final String SMJER_TITLE = "";
public static final String SMJER_MENU = "";
public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
public static final String SMJER_LISTA_NAME = "smjer_lista";
public static final String SMJER_LISTA_TITLE = "Lista-";
public static final String SMJER_LISTA_MENU = "Lista-";
public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
public static final String STUD_NAME = "stud";
public static final String STUD_TITLE = "";
public static final String STUD_MENU = "";
public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.basic.StudFrame";
public static final String STUD_LISTA_NAME = "stud_lista";
public static final String STUD_LISTA_TITLE = "Lista-";
public static final String STUD_LISTA_MENU = "Lista-";
public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudListaFrame";
public static final String STUDVU_NAME = "studVU";
public static final String STUDVU_TITLE = "";
public static final String STUDVU_MENU = "";
public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUFrame";
public static final String STUDVU_LISTA_NAME = "studVU_lista";
public static final String STUDVU_LISTA_TITLE = "Lista-";
public static final String STUDVU_LISTA_MENU = "Lista-";
public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
public static final String OSOBA_NAME = "osoba";
public static final String OSOBA_TITLE = "";
public static final String OSOBA_MENU = "";
public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaFrame";
public static final String OSOBA_LISTA_NAME = "osoba_lista";
public static final String OSOBA_LISTA_TITLE = "Lista-";
public static final String OSOBA_LISTA_MENU = "Lista-";
public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaListaFrame";

    /**
     * Set only by init. Every bindLookup call below receives this instance, so it is null until
     * init has run.
     */
    protected StudMentorForm studMentorForm;

    /**
     * The form must exist before anything else, because addForm, addFrameComponent and every
     * bindLookup take it. The list and the lookups are bound only after the form has been added.
     */
    protected void init() {
        studMentorForm = new StudMentorForm(this);
        addForm(studMentorForm);

        addFrameComponent(studMentorForm);

        bindList(STUDMENTOR_LISTA_NAME, STUDMENTOR_LISTA_TITLE, STUDMENTOR_LISTA_CLASS);

        // Each lookup gets a pair of arrays: first the fields of this form, then the fields of the
        // target, in matching order. For OrgJed the two sides differ: this form's F.sifVU is set
        // against the target's F.sifOrgJed. The other pairs hold the same names on both sides but
        // are still built as separate arrays.
        Object[] bfFkOrgJed = new Object[]{"F.sifVU"};
        Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};
 
        Object[] bfFkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};
        Object[] bfPkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};
 
        Object[] bfFkStud = new Object[]{"F.JMBAG"};
        Object[] bfPkStud = new Object[]{"F.JMBAG"};
 
        Object[] bfFkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};
        Object[] bfPkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};
 
        Object[] bfFkOsoba = new Object[]{"F.oznOsoba"};
        Object[] bfPkOsoba = new Object[]{"F.oznOsoba"};

        // Every target is bound twice with the same key arrays. "Lookup free" is used with the
        // single-record frame class and "Lookup grid" with the matching _LISTA class.
        bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, studMentorForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, studMentorForm, bfFkOrgJed, bfPkOrgJed);
       
        bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, studMentorForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, studMentorForm, bfFkSmjer, bfPkSmjer);
       
        bindLookup("Lookup free", STUD_TITLE, STUD_NAME, STUD_MENU, STUD_CLASS, studMentorForm, bfFkStud, bfPkStud);
        bindLookup("Lookup grid", STUD_LISTA_TITLE, STUD_LISTA_NAME, STUD_LISTA_MENU, STUD_LISTA_CLASS, studMentorForm, bfFkStud, bfPkStud);
       
        bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, studMentorForm, bfFkStudVU, bfPkStudVU);
        bindLookup("Lookup grid", STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME, STUDVU_LISTA_MENU, STUDVU_LISTA_CLASS, studMentorForm, bfFkStudVU, bfPkStudVU);
       
        bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, studMentorForm, bfFkOsoba, bfPkOsoba);
        bindLookup("Lookup grid", OSOBA_LISTA_TITLE, OSOBA_LISTA_NAME, OSOBA_LISTA_MENU, OSOBA_LISTA_CLASS, studMentorForm, bfFkOsoba, bfPkOsoba);
        
    }
}

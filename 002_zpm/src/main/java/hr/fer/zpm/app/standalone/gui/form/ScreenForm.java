package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ActionConstants;
import hr.fer.zpm.app.standalone.gui.event.ChildFormListener;
import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.event.FormEventGenerator;
import hr.fer.zpm.app.standalone.gui.event.ParentFormListener;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FrameComponent;
import hr.fer.zpm.app.standalone.gui.frame.FrameContainer;
import hr.fer.zpm.common.Named;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.dev.DevPropertyManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

/**
 * Razred koji svi work formovi trebaju naslijediti.
 */

public abstract class ScreenForm
        extends JPanel
        implements Named, ActionConstants, FrameComponent, ChildFormListener,
                ParentFormListener, FormEventGenerator {

    private static Logger feLogger = Logger.getLogger("FORMEVENT_LOGGER");

    // konstante koje predstavljaju koju ulogu ima ova forma-zavisno o ulozi se ima i ponasanje
    public final static int ROLE_ROOT = 1;
    public final static int ROLE_LIST = 3;
    public final static int ROLE_MD = 4;
    public final static int ROLE_EDITOR = 5;

    // oznacava da se forma instancira samo kao unutarnji prozor LOV-a
    protected boolean lookup = false;

    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";

    // glavni prozor zaduzen za formu
    protected FormFrame frame;
    // kontejner koji sadrzi formu
    protected FrameContainer container;

    // naslov forme
    protected JComponent formTitle;
    // tablica koja sadrzi polja za IO zajedno sa labelama i (eventualno) lupom
    protected JComponent tableContainer;
    // koju ulogu ima instanca u GUI hierarhiji (vidjeti gore dane konstante)
    protected int role = ROLE_ROOT;

    protected EventListenerList formListenerList;
    // Listener koji se registrira nad komponentama da klik na njih
    // oznaci ovu formu kao zadnju aktivnu
    protected MouseListener clickListener;
    // da li je ukljuceno slusanje nad parent i child formama
    protected boolean receivingEnabled;

    // forma s koje se ova forma uklanja kao ParentFormListener pri saveContext
    protected ScreenForm parentToRemove = null;

    public ScreenForm() {

        setDefaultName();
        frame = null;
        formTitle = null;
        tableContainer = null;
        formListenerList = new EventListenerList();
        receivingEnabled = true;

        // menadzer 'polaganja' komponenti
        setLayout(new BorderLayout());
        // stavi border na formu
        setBorder((Border)UIManager.get("Form.border"));
        // sluzi da svaka forma pohrani svoju velicinu u user properties
        addComponentListener(new ComponentAdapter() {
            // Every resize writes width and height into user properties under this form's full
            // name, which is why getPreferredSize can later restore the last size; this needs
            // frame set, since getFullName dereferences it.
            public void componentResized(ComponentEvent e) {
                Dimension d = e.getComponent().getSize();
                UserPropertyManager.setUserProperty(getPropertyName(WIDTH), String.valueOf(d.width));
                UserPropertyManager.setUserProperty(getPropertyName(HEIGHT), String.valueOf(d.height));
            }
        });

        // instaniranje mouse listenera
        clickListener = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                setLastFocusedComponent();
            }
        };
    }

    // nakon promjene l&f-a te promjene bordera
    public void updateUI() {
        super.updateUI();
        setBorder((Border)UIManager.get("Form.border"));
    }

    // postavlja default ime za instancu forme
    protected void setDefaultName() {
        Class c = getClass();
        // A concrete subclass whose class name lacks "Form" (for example an anonymous or generated
        // subclass) takes its name from the direct superclass instead; only one level is climbed.
        if (c.getName().lastIndexOf("Form") < 0) {
            c = c.getSuperclass();
        }

        String className = c.getName();
        String nopack = className.substring(className.lastIndexOf(".") + 1);
        // The part after the last "Form" is dropped, so "hr.x.OrderListForm" becomes "OrderList"
        // and then "orderList"; a name with no "Form" even after climbing makes lastIndexOf return
        // -1 and substring throws.
        String noform = nopack.substring(0, nopack.lastIndexOf("Form"));
        char lower = noform.substring(0, 1).toLowerCase().charAt(0);
        StringBuffer buf = new StringBuffer(noform);
        // Only the first character is lowered, so the rest of the class name keeps its case.
        buf.setCharAt(0, lower);
        setName(buf.toString());
    }

    // dodaje dano ime na ime forme, ako zelimo dodati vise instanci iste forme
    public void modifyName(String modificator) {
        setName(getName() + modificator);
    }

    // sluzi da svaka forma ima pokazivac na trenutni frame u kojem je prikazana
    public void setParentFrame(FormFrame frame) {
        this.frame = frame;
    }

    public FormFrame getParentFrame() {
        return frame;
    }

    // metode koje vracaju pozicije forme u aplikaciji
    public String getFullName() {
        // Depends on frame being set through setParentFrame first; the result also keys every
        // stored property of the form, so renaming a form changes where its saved sizes are looked
        // up.
        return frame.getFullName() + ".FO_" + getName();
    }

    public String getPropertyName(String propName) {
        return getFullName() + ".PR_" + propName;
    }

    // Sluzi da odredimo kakvu ulogu ima dana forma u GUI hierarhiji
    public void setRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }

    public void setLookup(boolean lookup) {
        this.lookup = lookup;
    }

    public boolean isLookup() {
        return lookup;
    }

    // Postavlja formu s koje se ova forma treba ukloniti kao ParentFormListener
    public void setParentToRemove(ScreenForm parentToRemove) {
        this.parentToRemove = parentToRemove;
    }


    // editor forma salje dogadjaj roditelju, a zatim se forma odjavljuje s parentToRemove
    public void saveContext() {
        // Only an editor form notifies listeners on saveContext, and it does so before
        // unregistering from parentToRemove, so that parent still receives the event.
        if (this.getRole() == ScreenForm.ROLE_EDITOR) {
            fireFormEvent(2, 2700);
        }

        if (parentToRemove != null) {
            parentToRemove.removeParentFormListener(this);
        }
    }

    // dohvat komponente forme
    public JComponent getComponent() {
        return this;
    }

    // prazna implementacija, podklase mogu preuzeti fokus
    public void takeFocusComponent() {
    }

    // metoda koja se poziva kada se forma aktivira
    protected void takeFocusForReal() {

    }

    // setiranje parenta- container(panela) u kojem je forma
    public void setContainer(FrameContainer parent) {
        container = parent;
    }

    // dohvat parenta- container(panela) u kojem je forma
    public FrameContainer getContainer() {
        return container;
    }

    // skaliranje forme- smanji se za dane faktore
    public void shrinkByFactor(double factorX, double factorY) {
        Dimension newDim = getSize();
        // Division by the factor truncates toward zero when stored back into the int fields, so
        // 205 / 2.0 gives 102.
        newDim.width /= factorX;
        newDim.height /= factorY;
        setSize(newDim);
    }

    // dohvacamo preferiranu velicinu formu, ako je ona formu mjenjala svoju aktualnu velicinu
    // i ako je promjenu veliccine pohranila u user properties file, ta je vrijednost onda
    // preferirana velicina
    public Dimension getPreferredSize() {
        String w = UserPropertyManager.getUserProperty(getPropertyName(WIDTH));
        String h = UserPropertyManager.getUserProperty(getPropertyName(HEIGHT));

        // Both stored values must be non-empty, otherwise the layout default is used; a
        // non-numeric stored value makes Integer.valueOf throw NumberFormatException.
        if (! (w.equals("") || h.equals(""))) {
            int width = Integer.valueOf(w).intValue();
            int height = Integer.valueOf(h).intValue();
            return new Dimension(width, height);
        }
        else {
            return super.getPreferredSize();
        }
    }

    // oznacava formu kao zadnju aktivnu u kontextu panela
    public void setLastFocusedComponent() {
        // The frame is updated only when a container exists; with a container but no frame the
        // second call would fail.
        if (container != null) {
            container.setLastFocusedComponent(this);
            frame.setLastFocusedForm(this);
        }

    }

    // PORUKE- postavljanje poruka preko frame-a
    public void clearMessage() {
        frame.clearMessage(this);
    }

    public void setMessage(String mess) {
        frame.setMessage(this, mess);
    }

    public void setMessage(String mess, Integer color) {
        frame.setMessage(this, mess, color, false);
    }

    public void setMessage(String mess, Integer color, boolean inDialog) {
        frame.setMessage(this, mess, color, inDialog);
    }

    public void setMessage(SQLException exception) {
        frame.setMessage(this, exception, null, false);
    }

    public void setMessage(SQLException exception, boolean inDialog) {
        frame.setMessage(this, exception, null, inDialog);
    }

    public void setMessage(SQLException exception, RowWrapper rw) {
        frame.setMessage(this, exception, rw, false);
    }

    public void setMessage(SQLException exception, RowWrapper rw, boolean inDialog) {
        frame.setMessage(this, exception, rw, inDialog);
    }

    // BORDER- aktiviranje forme i deaktiviranje -> fokus
    public void activateBorder() {
        setBorder(UIManager.getBorder("Form.activeBorder"));
        takeFocusForReal();
    }

    public void deactivateBorder() {
        setBorder(UIManager.getBorder("Form.border"));
    }

    // setter koji postavlja string-naslov forme
    public void setFormTitle(String formTitleString) {
        formTitle = createFormTitle(formTitleString);
    }

    // ili postavlja odgovarajuci naslov u obliku komponente
    public void setFormTitle(JComponent formTitle) {
        this.formTitle = formTitle;
    }

    // Helper metoda koja kreira ime forme iz stringa (navedeno gore)
    protected JComponent createFormTitle(String title) {
        JLabel naslov = null;
        if (title != null) {
            // Leading spaces indent the title text; a null title yields a null component, and
            // setTableContainer then adds no title.
            naslov = new JLabel("   " + title);
            naslov.setFont(UIManager.getFont("InternalFrame.titleFont"));
            naslov.setOpaque(true);
        }
        return naslov;
    }

    // forma je korijen ciklusa fokusa
    public boolean isFocusCycleRoot() {
        return true;
    }

    public boolean isManagingFocus() {
        return true;
    }

    // tableContainer sadrzi polja u ovoj form komponenti
    public JComponent getTableContainer() {
        return tableContainer;
    }

    public void setTableContainer(JComponent newTableContainer) {
        // remove prethodni container
        if (tableContainer != null) {
            remove(tableContainer);
        }

        // add novi
        tableContainer = newTableContainer;
        add(tableContainer, BorderLayout.CENTER);
        if (formTitle != null) {
            add(formTitle, BorderLayout.NORTH);
        }
    }

    /**
     * CONNECTION METODE- upravljanje transakcijama preko frame-a
     */

    public boolean beginWork() throws SQLException {
        return beginWork("UNDEFINED_CONTEXT");
    }

    public boolean beginWork(String s) throws SQLException {
        return frame.beginWork(getFullName() + "." + s);
    }

    public void commitWork() throws SQLException {
        frame.commitWork();
    }

    public void rollbackWork() throws SQLException {
        frame.rollbackWork();
    }

    // vraca true ako je forma kadra izvesti dano akcijsko ime
    public boolean isHandlingAction(String s) {
        return false;
    }

    // obavlja akciju na sebi preko akcijskog imena
    public void executeAction(String s) {
    }

    // akcijsko ime koje nije ugradjeno
    public void executeSpecialAction(String actionName) {
    }

    // ispise tooltip za dano akcijsko ime
    public String getActionToolTip(String s) {
        return null;
    }

    // konacna metoda koja vraca da li je u kontextu forme dana akcija permitirana
    public final boolean isActionPermittedDefault(String actionName) {
        if (isLookup()) {
            return isActionPermittedLookup(actionName);
        }
        else {
            // The case values match ROLE_ROOT, ROLE_LIST, ROLE_MD and ROLE_EDITOR; any other role
            // permits nothing. Lookup mode takes precedence over the role.
            switch (role) {
                case 1:
                    return isActionPermittedRoot(actionName);
                case 3:
                    return isActionPermittedList(actionName);
                case 4:
                    return isActionPermittedMD(actionName);
                case 5:
                    return isActionPermittedEditor(actionName);
            }
            return false;
        }
    }

    // razne implementacije ove metode po potrenbi
    protected boolean isActionPermittedRoot(String actionName) {
        return false;
    }

    protected boolean isActionPermittedLookup(String actionName) {
        return false;
    }

    protected boolean isActionPermittedList(String actionName) {
        return false;
    }

    protected boolean isActionPermittedEditor(String actionName) {
        return false;
    }

    protected boolean isActionPermittedMD(String actionName) {
        return false;
    }

    /**
     * FORM EVENT METODE- ispucavanje i prihvacanje dogadjaja iz i u parent/child hijerarhiji
     */
    // distributivni metod koji prihvaca child event ovisno o ulozi u GUI hijerarhiji
    public void childFormChanged(FormEvent e) {
        // List forms ignore child events and root forms ignore parent events; unknown roles ignore
        // both.
        switch (role) {
            case 1:
                rootHandlesChild(e);
                break;
            case 4:
                mdHandlesChild(e);
                break;
            case 5:
                editorHandlesChild(e);
                break;
        }
    }

    protected void rootHandlesChild(FormEvent e) {
        if (DevPropertyManager.isDebugLevel("FORMEVENT")) {
            feLogger.debug("ROOT forma [" + getName() + "] slusa >> child: " + e.toString());
        }

    }

    protected void editorHandlesChild(FormEvent e) {
        if (DevPropertyManager.isDebugLevel("FORMEVENT")) {
            feLogger.debug("EDITOR forma [" + getName() + "] slusa >> child: " + e.toString());
        }

    }

    protected void mdHandlesChild(FormEvent e) {
        if (DevPropertyManager.isDebugLevel("FORMEVENT")) {
            feLogger.debug("MD forma [" + getName() + "] slusa >> child: " + e.toString());
        }

    }

    // distributivni metod koji prihvaca parent event ovisno o ulozi u GUI hijerarhiji
    public void parentFormChanged(FormEvent e) {
        switch (role) {
            case 3:
                listHandlesParent(e);
                break;
            case 4:
                mdHandlesParent(e);
                break;
            case 5:
                editorHandlesParent(e);
                break;
        }
    }

    protected void listHandlesParent(FormEvent e) {
        if (DevPropertyManager.isDebugLevel("FORMEVENT")) {
            feLogger.debug("LIST forma [" + getName() + "] slusa >> parent: " + e.toString());
        }

    }

    protected void editorHandlesParent(FormEvent e) {
        if (DevPropertyManager.isDebugLevel("FORMEVENT")) {
            feLogger.debug("EDITOR forma [" + getName() + "] slusa >> parent: " + e.toString());
        }

    }

    protected void mdHandlesParent(FormEvent e) {
        if (DevPropertyManager.isDebugLevel("FORMEVENT")) {
            feLogger.debug("MD forma [" + getName() + "] slusa >> parent: " + e.toString());
        }

    }

    // obavjestava slusalice da je dodavanje zavrseno
    public void finishAddFormListener() {
        fireFormEvent(3, 3701);
    }

    // postavljanje forme u odnosu na roditeljsku formu, podklase ga mogu preuzeti
    public void setupForm(ScreenForm superForm) {
    }

    /**
     * LISTENER METODE- registriranje slusalica i ispucavanje dogadjaja na odgovarajuce slusalice
     */
    // registriranje slusalice roditelja forme
    public void addChildFormListener(ChildFormListener l) {
        formListenerList.add(ChildFormListener.class, l);
    }

    // deregistriranje slusalice
    public void removeChildFormListener(ChildFormListener l) {
        formListenerList.remove(ChildFormListener.class, l);
    }

    // registriranje slusalice djeteta forme
    public void addParentFormListener(ParentFormListener l) {
        formListenerList.add(ParentFormListener.class, l);
    }

    // deregistriranje slusalice
    public void removeParentFormListener(ParentFormListener l) {
        formListenerList.remove(ParentFormListener.class, l);
    }

    // poziv dogadjaja sa danim podatkom
    protected void fireFormEvent(int type, int cause, int data) {
        fireFormEvent(new FormEvent(this, type, cause, data));
    }

    // poziv dogadjaja bez podatka (-999)
    protected void fireFormEvent(int type, int cause) {
        // The value -999 marks an event that carries no data.
        fireFormEvent(new FormEvent(this, type, cause, -999));
    }

    // univerzalni potpis metode
    protected void fireFormEvent(FormEvent e) {
        if (e != null) {
        // zelimo da prestane slusanje od strane druge forme, time se zaobilaze beskonacni
        // lanci
            setReceivingEnabled(false);
            Object[] listeners = formListenerList.getListenerList();
            // EventListenerList stores pairs of class and listener, hence the step of 2 with the
            // type at i and the listener at i + 1.
            for (int i = 0; i < listeners.length; i += 2) {
                if (listeners[i] == ChildFormListener.class) {
                    if (listeners[i + 1] instanceof FormEventGenerator) {
                        if ( ((FormEventGenerator)listeners[i + 1]).isReceivingEnabled()) {
                            ((ChildFormListener) listeners[i + 1]).childFormChanged(e);
                        }
                    }
                    else {
                        ((ChildFormListener) listeners[i + 1]).childFormChanged(e);
                    }
                }
                else if (listeners[i] == ParentFormListener.class) {
                    if (listeners[i + 1] instanceof FormEventGenerator) {
                        if ( ((FormEventGenerator)listeners[i + 1]).isReceivingEnabled()) {
                            ((ParentFormListener) listeners[i + 1]).parentFormChanged(e);
                        }
                    }
                    else {
                        ((ParentFormListener) listeners[i + 1]).parentFormChanged(e);
                    }
                }
            }
            // pa ponovo da moze propagirati, nakon sto svi lancani eventi odrade svoje
            setReceivingEnabled(true);
        }
    }

    // postavljanje da li slusanje bude inhibirano (true/false)
    public void setReceivingEnabled(boolean enabled) {
        receivingEnabled = enabled;
    }

    // da li slusanje za danu slusalicu forma omogucava
    public boolean isReceivingEnabled() {
        return receivingEnabled;
    }


    // pauza za zadano vrijeme (pauseTime)
    public static long pauseTime = 0L;
    public void pause() {
        try {
            Thread.sleep(pauseTime);
        }
        catch (InterruptedException e) {
        }

    }

};

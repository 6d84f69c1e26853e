package hr.fer.zpm.app.standalone.gui.frame;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Frame kontejner sa ugrađenim tabovima.
 */
public class TabbedFrameContainer implements FrameContainer, FrameComponent, ChangeListener {

    private JTabbedPane tabbedPane;
    private FrameContainer container;
    /**
     * Zadnja fokusirana komponenta.
     */
    protected FrameComponent lastFocusedComponent;
    /**
     * This maps tab index to the frame component in that tab. Keys come from indexOfTab right
     * after adding, so they assume tab titles are unique.
     */
    private Map components = new HashMap(3);

    /**
     * Konstruktor.
     */
    public TabbedFrameContainer() {
        this(JTabbedPane.TOP);
    }

    /**
     * Konstruktor.
     * @param tabPlacement Pozicija tabova.
     */
    public TabbedFrameContainer(int tabPlacement) {
        tabbedPane = new JTabbedPane(tabPlacement);
        tabbedPane.addChangeListener(this);
        // Clicking a tab does not take focus to the tab strip. Focus is handed to the form in
        // stateChanged.
        tabbedPane.setRequestFocusEnabled(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return "Tabbed";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JComponent getComponent() {
        return tabbedPane;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void takeFocusComponent() {
        if (lastFocusedComponent != null) {
            lastFocusedComponent.takeFocusComponent();
        } else {
            // u suprotnom daj fokus prvoj komponenti u mapi (ako postoji)
            FrameComponent fc = (FrameComponent) components.get(new Integer(0));
            if (fc != null) {
                fc.takeFocusComponent();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setContainer(FrameContainer parent) {
        container = parent;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FrameContainer getContainer() {
        return container;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void shrinkByFactor(double factorX, double factorY) {
        shrinkComponentsByFactor(factorX, factorY);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addFrameComponent(FrameComponent fc, Object position) {
        // The position's text is the tab title, and the tab's index becomes the map key.
        tabbedPane.addTab(position.toString(), fc.getComponent());
        fc.setContainer(this);
        // Sada stavi da komponenta na ovoj poziciji glasi na ovu komponentu
        components.put(new Integer(tabbedPane.indexOfTab(position.toString())), fc);
    }

    /**
     * Dodaj kratku formu tabu.
     * @param fc Forma koja se dodaje tabu.
     * @param position Pozicija na kojoj se dodaje forma.
     */
    public void addFrameComponentShort(FrameComponent fc, Object position) {
        JComponent comp = fc.getComponent();

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(0, 0, 0, 0);

        JPanel p = new JPanel();
        p.setLayout(gbl);
        p.add(comp);
        // The form keeps its preferred size in the top-left corner instead of filling the tab.
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbl.setConstraints(comp, gbc);

        tabbedPane.addTab(position.toString(), p);

        fc.setContainer(this);
        // Sada stavi da komponenta na ovoj poziciji glasi na ovu komponentu
        components.put(new Integer(tabbedPane.indexOfTab(position.toString())), fc);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLastFocusedComponent(FrameComponent fc) {
        lastFocusedComponent = fc;
        container.setLastFocusedComponent(this);
        // Pozicioniraj se i u samom GUI-ju na odgovarajući tab
        JComponent comp = fc.getComponent();
        tabbedPane.setSelectedComponent(tabbedPane.indexOfComponent(comp) < 0 ? comp.getParent() : comp);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void shrinkComponentsByFactor(double factorX, double factorY) {
        Iterator it = components.values().iterator();
        while (it.hasNext()) {
            FrameComponent fc = (FrameComponent) it.next();
            fc.shrinkByFactor(factorX, factorY);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        JTabbedPane pane = (JTabbedPane) e.getSource();
        int index = pane.getSelectedIndex();
        // Tab selection moves focus to that tab's form and records it as the last focused one.
        FrameComponent fc = (FrameComponent) components.get(new Integer(index));
        if (fc != null) {
            fc.takeFocusComponent();
            lastFocusedComponent = fc;
        }
    }

    /**
     * Returns system {@link JTabbedPane}.
     * @return System {@link JTabbedPane}.
     */
    public JTabbedPane getTabbedPane() {
        return tabbedPane;
    }
}

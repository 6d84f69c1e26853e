/*
 * Lays out two frame components in a JSplitPane, top or left and bottom or right, and acts both as
 * a container for them and as a component nested in another container. Children come in through
 * addFrameComponent with the TOP or BOTTOM role, or the add methods directly. Each child gets this
 * object as its container and a minimum size of 30 percent of its preferred size along the split
 * axis. Focus requests go down to the last focused child, focus notices from children go up to the
 * enclosing container, and shrinking is forwarded to both children while the divider is rescaled.
 */
package hr.fer.zpm.app.standalone.gui.frame;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;

/**
 * Frame container for forms organized so that some of them are on top of others.
 */
public class SplitFrameContainer implements FrameContainer, FrameComponent {

    /**
     * Top form role
     */
    public static final String TOP = "TOP";
    /**
     * Bottom form role
     */
    public static final String BOTTOM = "BOTTOM";
    /**
     * setLastFocusedComponent calls this, so it must be set through setContainer before any child
     * reports focus.
     */
    private FrameContainer container;
    protected FrameComponent lastFocusedComponent;
    /**
     * Optional; when given, a child whose preferred size exceeds 95 percent of this component's
     * preferred size is reduced by 10 percent before the divider is placed.
     */
    private Component parentComponent;
    /**
     * shrinkComponentsByFactor uses both children, so both must be added before shrinking.
     */
    private FrameComponent topComp;
    private FrameComponent bottomComp;
    private JSplitPane splitPane;
    /**
     * Divider thickness in pixels, applied when the top component is added.
     */
    private int dividerHeight = 8;

    /**
     * Constructor.
     */
    public SplitFrameContainer() {
        // Defaults to a vertical split with no parent component to fit.
        this(JSplitPane.VERTICAL_SPLIT, null);
    }

    /**
     * Constructor.
     */
    public SplitFrameContainer(int orientation) {
        this(orientation, null);
    }

    /**
     * Konstruktor. Predaje se roditeljska komponenta na čiji prikaz ova mora stati.
     */
    public SplitFrameContainer(Component parentComponent) {
        this(JSplitPane.VERTICAL_SPLIT, parentComponent);
    }

    /**
     * Konstruktor. Predaje se smjer graničnika.
     */
    public SplitFrameContainer(int orientation, Component parentComponent) {
        splitPane = new JSplitPane(orientation);
        // Extra or lost space is shared equally between the two sides.
        splitPane.setResizeWeight(0.5);
        // Makni zadane F8 i F6 prečace split panela
        InputMap km = splitPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // F6 and F8 are looked up in the parent of the ancestor input map and removed only if
        // bound there, so these keys no longer act on the split pane.
        Object o = km.getParent().get(KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
        if (o != null) {
            km.getParent().remove(KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
        }
        o = km.getParent().get(KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
        if (o != null) {
            km.getParent().remove(KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
        }

        this.parentComponent = parentComponent;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return "Split";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JComponent getComponent() {
        return splitPane;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void takeFocusComponent() {
        // Falls back to the top component before any child has taken focus; does nothing if
        // neither exists.
        if (lastFocusedComponent != null) {
            lastFocusedComponent.takeFocusComponent();
        } else if (topComp != null) {
            topComp.takeFocusComponent();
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
        // Roles are compared with equals; any other position is ignored.
        if (position.equals(TOP)) {
            addTopFrameComponent(fc);
        } else if (position.equals(BOTTOM)) {
            addBottomFrameComponent(fc);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLastFocusedComponent(FrameComponent fc) {
        // The child is recorded and this container then reports itself upward, so each level of
        // nesting remembers which branch last had focus.
        lastFocusedComponent = fc;
        container.setLastFocusedComponent(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void shrinkComponentsByFactor(double factorX, double factorY) {
        topComp.shrinkByFactor(factorX, factorY);
        bottomComp.shrinkByFactor(factorX, factorY);

        // The divider is divided by the factor of the split axis: a divider at 300 with factorY
        // 1.5 moves to 200 in a vertical split.
        int dividerLoc = splitPane.getDividerLocation();
        if (splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT) {
            splitPane.setDividerLocation((int) (dividerLoc / factorY));
        } else {
            splitPane.setDividerLocation((int) (dividerLoc / factorX));
        }
    }

    /**
     * Metoda koja dodaje komponentu na vrh kompozitnog okvira.
     */
    public void addTopFrameComponent(FrameComponent fc) {
        topComp = fc;
        fc.setContainer(this);
        JComponent comp = fc.getComponent();
        splitPane.setTopComponent(comp);
        // Napravi cijeli okvir imajući barem vrh još otvorenim
        Dimension dimTop = comp.getPreferredSize();
        if (parentComponent != null) {
            Dimension dimCont = parentComponent.getPreferredSize();
            // With a preferred height of 700 and a parent component of 720, 700 exceeds 684, so
            // the height becomes 630.
            if (dimTop.height > (dimCont.height * 0.95)) {
                dimTop.height = (int) (dimTop.height * 0.9);
            }
            if (dimTop.width > (dimCont.width * 0.95)) {
                dimTop.width = (int) (dimTop.width * 0.9);
            }
        }

        if (splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT) {
            // The divider sits 2 pixels past the top component's preferred extent so it starts
            // fully shown; the minimum is then 30 percent, 630 giving 189.
            splitPane.setDividerLocation(dimTop.height + 2);
            dimTop.height = (int) (dimTop.height * 0.3);
        } else {
            splitPane.setDividerLocation(dimTop.width + 2);
            dimTop.width = (int) (dimTop.width * 0.3);
        }
        comp.setMinimumSize(dimTop);
        // Stavi graničnik na zadanu visinu
        splitPane.setDividerSize(dividerHeight);
    }

    /**
     * Metoda koja dodaje komponentu na dno kompozitnog okvira.
     */
    public void addBottomFrameComponent(FrameComponent fc) {
        // Unlike the top, adding the bottom does not move the divider.
        bottomComp = fc;
        fc.setContainer(this);
        JComponent comp = fc.getComponent();
        splitPane.setBottomComponent(comp);
        // Napravi cijeli okvir imajući barem dno još otvorenim
        Dimension dimBottom = comp.getPreferredSize();
        if (parentComponent != null) {
            Dimension dimCont = parentComponent.getPreferredSize();
            if (dimBottom.height > (dimCont.height * 0.95)) {
                dimBottom.height = (int) (dimBottom.height * 0.9);
            }
            if (dimBottom.width > (dimCont.width * 0.95)) {
                dimBottom.width = (int) (dimBottom.width * 0.9);
            }
        }

        if (splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT) {
            dimBottom.height = (int) (dimBottom.height * 0.3);
        } else {
            dimBottom.width = (int) (dimBottom.width * 0.3);
        }
        comp.setMinimumSize(dimBottom);
    }

    /**
     * Metoda koja dodaje komponentu na dno kompozitnog okvira ispod top komponente.
     */
    public void addBottomFrameComponentShort(FrameComponent fc) {
        // Wraps the component in a north-west anchored GridBag panel that fills only vertically,
        // so it keeps its own width instead of stretching across the pane.
        bottomComp = fc;
        fc.setContainer(this);
        JComponent comp = fc.getComponent();
        Dimension dimBottom = comp.getPreferredSize();
        dimBottom.width += 14;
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
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbl.setConstraints(comp, gbc);

        // The panel, not the component, goes into the split pane, while bottomComp still refers to
        // the frame component.
        splitPane.setBottomComponent(p);

        if (splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT) {
            dimBottom.height = (int) (dimBottom.height * 0.3);
        } else {
            dimBottom.width = (int) (dimBottom.width * 0.3);
        }
        // No parent-component cap is applied here, and in a vertical split the minimum width stays
        // at the preferred width plus 14.
        comp.setMinimumSize(dimBottom);
    }
}

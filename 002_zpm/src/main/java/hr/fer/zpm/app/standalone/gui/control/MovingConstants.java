package hr.fer.zpm.app.standalone.gui.control;

/**
 * Konstante smjera pomicanja po recordsetu.
 */
public interface MovingConstants {

    /**
     * Nema pravca
     */
    public static final int NOWHERE = 0;
    
    /**
     * Naprijed
     */
    public static final int FORWARD = 1;
    
    /**
     * Natrag
     */
    public static final int BACKWARD = -1;
    
    /**
     * Naprijed uz preskakanje
     */
    public static final int FORWARD_WITH_SKIP = 101;
    
    /**
     * Natrag uz preskakanje
     */
    public static final int BACKWARD_WITH_SKIP = -101;
    
    /**
     * Gore
     */
    public static final int UP = 2;
    
    /**
     * Dolje
     */
    public static final int DOWN = -2;    
    
    /**
     * Dolje i novi zapis
     */
    public static final int DOWN_AND_NEW = -202;       
    
    /**
     * Poseban slučaj
     */
    public static final int SPECIAL = -99;    
        
}

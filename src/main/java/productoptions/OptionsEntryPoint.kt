package productoptions

/**
 * Marks the view component as able to inject OptionsView; HiltConstraintLayout fills the fields itself
 * from the component's singleton graph.
 */
interface OptionsEntryPoint

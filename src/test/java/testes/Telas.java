package testes;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Acesso dos testes aos formularios: campos e handlers privados, cliques e criacao na thread do
 * Swing.
 */
public class Telas {

    /** Roda na thread do Swing e devolve o resultado */
    public static <T> T edt(Callable<T> acao) throws Exception {
        AtomicReference<T> resultado = new AtomicReference<T>();
        AtomicReference<Exception> erro = new AtomicReference<Exception>();
        // invokeAndWait cannot be called from the Swing thread itself, so edt must not be nested
        // inside another edt action.
        SwingUtilities.invokeAndWait(() -> {
            try {
                resultado.set(acao.call());
            } catch (Exception e) {
                // Exceptions are rethrown on the caller's thread. An Error arrives as the
                // InvocationTargetException thrown by invokeAndWait.
                erro.set(e);
            }
        });
        if (erro.get() != null) {
            throw erro.get();
        }
        return resultado.get();
    }

    /** O campo privado nome do objeto (procura tambem nas superclasses) */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object objeto, String nome) throws Exception {
        // Searches from the object's class upward, so a field in a subclass hides a superclass
        // field with the same name.
        for (Class<?> c = objeto.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nome);
                f.setAccessible(true);
                return (T) f.get(objeto);
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(nome);
    }

    /** doClick no botao (ou item de menu) guardado no campo nome */
    public static void clicar(Object objeto, String nome) throws Exception {
        AbstractButton botao = campo(objeto, nome);
        edt(() -> {
            // Listeners run before doClick returns. A button that opens a modal would block here,
            // so Sessao.modal queues it instead.
            botao.doClick();
            return null;
        });
    }

    /** Chama na thread do Swing o metodo privado nome, que recebe um evento (passado null) */
    public static void chamar(Object objeto, String nome, Class<?> tipoEvento) throws Exception {
        // Unlike campo, only the object's own class is searched, not its superclasses.
        Method m = objeto.getClass().getDeclaredMethod(nome, tipoEvento);
        m.setAccessible(true);
        // The event is null, so the handler must not use it.
        edt(() -> m.invoke(objeto, new Object[]{null}));
    }
}

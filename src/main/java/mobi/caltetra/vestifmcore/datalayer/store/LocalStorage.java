package mobi.caltetra.vestifmcore.datalayer.store;

/**
 * Интерфейс, для работы с локальным хранилищем
 */
public interface LocalStorage {

    /**
     * @return - нужно ли уведомлять
     */
    boolean needGCM();

    /**
     * @return - нужно ли проигравать выпуск полностью до конца
     */
    boolean needCourseArchivePlay();

    /**
     * @return - нужно ли играть стрим с кэшированием
     */
    boolean needStreamCache();

    /**
     * Задать значение разрешение на уведомление
     */
    void setGcm(boolean isChecked);

    /**
     * Задать значение разрешение на то, нужно ли проигрывать выпуск до конца
     */
    void setCourseArchivePlay(boolean isChecked);

    /**
     * Задать значение разрешение на кэширование стрима
     */
    void setStreamCache(boolean isChecked);

    /**
     * Сохранить id ответа на вопрос
     *
     * @param id - id ответа на вопрос
     */
    void saveQId(int id);

    /**
     * Проверить, был ли дан ответ на данный вопрос
     *
     * @param id - id ответа на вопрос
     * @return ответ есть = true, нет = false
     */
    boolean hasQId(int id);
}
